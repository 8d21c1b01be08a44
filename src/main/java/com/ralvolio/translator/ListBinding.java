/*
 * Abstract data-binding base for a list screen. It keeps final references to an image, a header
 * layout, the root layout, a pull-to-refresh layout and its recycler list, all handed in by a
 * concrete binding subclass through the constructor.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout headerLayout;

    public ListBinding(Object bindingComponent, View root, AppCompatImageView imageView, ConstraintLayout headerLayout,
            ConstraintLayout rootLayout, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        // Zero observable local fields, so this base watches no data and only holds views.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.headerLayout = headerLayout;
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}

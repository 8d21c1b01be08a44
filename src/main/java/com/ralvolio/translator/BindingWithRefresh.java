/*
 * Abstract data-binding base for a screen with a back image, a title, a pull-to-refresh layout
 * around a recycler list, and a content container. A concrete binding subclass looks up these
 * views and passes them to the constructor, which stores each one in a final, non-null field.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BindingWithRefresh extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public BindingWithRefresh(Object bindingComponent, View root, AppCompatImageView backImage, AppCompatTextView titleText,
            ConstraintLayout rootLayout, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, ConstraintLayout contentLayout) {
        // Passes zero as the count of observable local fields, so this base registers no observed
        // data and only holds view references.
        super(bindingComponent, root, 0);
        this.backImage = backImage;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
    }
}

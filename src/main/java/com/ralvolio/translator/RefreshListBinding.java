/*
 * Abstract data-binding base that holds final references to a back button, a title text, a toolbar
 * ConstraintLayout, a SmartRefreshLayout, a RecyclerView and a content ConstraintLayout, all set
 * once by the constructor.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
    
    public final ConstraintLayout contentLayout;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final ConstraintLayout toolbarLayout;

    public final AppCompatTextView titleText;

    public final AppCompatImageView backButton;



    /**
     * Parameters are positional, and two of them are ConstraintLayouts: the first becomes
     * toolbarLayout and the last becomes contentLayout. Swapping them still compiles but mixes up
     * the fields.
     */
    public RefreshListBinding(Object e, View view, AppCompatImageView appCompatImageView,
            AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout,
            SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView, ConstraintLayout constraintLayout2) {
        // A local field count of 0 means this binding observes no fields.
        super(e, view, 0);
        this.backButton = appCompatImageView;
        this.titleText = appCompatTextView;
        this.toolbarLayout = constraintLayout;
        this.refreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
        this.contentLayout = constraintLayout2;
    }
}

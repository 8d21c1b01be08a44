/*
 * Data-binding base for a layout with an image, a progress bar, title text and a frame container
 * inside a constraint layout. Subclasses supply the inflated views through the constructor, and
 * the final fields keep them afterwards.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleView;

    public BaseListBinding(Object obj, View view, AppCompatImageView appCompatImageView, ProgressBar progressBar, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, FrameLayout frameLayout) {
        // Zero observable local fields are registered with the parent, so the binding framework
        // tracks no observable fields for this layout.
        super(obj, view, 0);
        this.imageView = appCompatImageView;
        this.progressBar = progressBar;
        this.rootLayout = constraintLayout;
        this.titleView = appCompatTextView;
        this.container = frameLayout;
    }
}

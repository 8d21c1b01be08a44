/*
 * Holds direct references to the views of one screen layout, so callers can reach them without
 * repeated lookups. The constraint layout given at construction is the root that getRoot returns.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityLayoutBinding implements ViewBinding {
    public final FrameLayout container;
    public final AppCompatImageView imageView;
    public final ConstraintLayout rootView;
    public final ProgressBar progressBar;
    public final AppCompatTextView titleView;

    /**
     * Only stores the five views it is given and does no lookup or null checking itself, so the
     * caller must pass views that already belong to the same inflated layout.
     */
    public ActivityLayoutBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, ProgressBar progressBar, AppCompatTextView appCompatTextView, FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.imageView = appCompatImageView;
        this.progressBar = progressBar;
        this.titleView = appCompatTextView;
        this.container = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}

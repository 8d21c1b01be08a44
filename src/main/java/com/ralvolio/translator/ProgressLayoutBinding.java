/*
 * Holds the views of a progress layout so callers reach them without lookups: a root
 * ConstraintLayout, an image, a progress bar, a second ConstraintLayout, a text view and a frame.
 * The constructor only stores the references it is given and checks none of them.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot as the binding's root view.
     */
    public final ConstraintLayout rootView;

    public final AppCompatImageView imageView;
    public final ProgressBar progressBar;
    public final ConstraintLayout secondaryLayout;
    public final AppCompatTextView titleText;
    public final FrameLayout contentFrame;

    public ProgressLayoutBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView,
                                 ProgressBar progressBar, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView, FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.imageView = appCompatImageView;
        this.progressBar = progressBar;
        this.secondaryLayout = constraintLayout2;
        this.titleText = appCompatTextView;
        this.contentFrame = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

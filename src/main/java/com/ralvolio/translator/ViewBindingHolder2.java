/*
 * Exposes the photo result panel's six views as public final fields, each set once in the
 * constructor, so screen code reaches them directly instead of looking them up by id. The class is
 * abstract, so a subclass must supply the views.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * The views of layout_camera_translator_result, the photo result panel: the original photo, the
 * zoomable translated image over it, the loading animation, and the export and edit buttons.
 */
public abstract class ViewBindingHolder2 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView previewImage;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LottieAnimationView loadingView;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatImageView retryButton;

    /**
     * Views arrive by position. previewImage and retryButton share a type, so swapping those two
     * arguments would still compile and bind the wrong view.
     */
    public ViewBindingHolder2(final Object _bindingComponent, final View _root,
                              final AppCompatImageView previewImage, final PhotoView photoView,
                              final ConstraintLayout rootLayout, final LottieAnimationView loadingView,
                              final AppCompatTextView actionText, final AppCompatImageView retryButton) {
        // The 0 tells ViewDataBinding the layout observes no local fields.
        super(_bindingComponent, _root, 0);
        this.previewImage = previewImage;
        this.photoView = photoView;
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.actionText = actionText;
        this.retryButton = retryButton;
    }
}

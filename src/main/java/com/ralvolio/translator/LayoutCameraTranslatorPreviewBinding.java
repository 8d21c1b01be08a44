/*
 * Exposes the camera panel's views as final fields that callers reach directly; the generated Impl
 * subclass locates them in the inflated layout and hands them to the constructor in parameter
 * order. The class declares no variables, so it carries only view references.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralvolio.translator.widget.CameraIndicator;

/**
 * The views of layout_camera_translator_preview, the camera panel: the preview, the album and
 * shutter buttons, the mode tabs, the multiple-shot area (thumbnail and count), the image that
 * flies from the preview into that thumbnail after a shot, and the hint text.
 */
public abstract class LayoutCameraTranslatorPreviewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView albumButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final FrameLayout multiPhotoArea;

    @NonNull
    public final CameraIndicator indicator;

    @NonNull
    public final ShapeableImageView cameraView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final AppCompatImageView shootButton;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView hintText;

    /**
     * Parameter order must match the casts in the Impl; two views of one type, such as shootButton
     * and imageView, can be swapped without a compile error and then bind the wrong view.
     */
    public LayoutCameraTranslatorPreviewBinding(final Object _bindingComponent, final View _root,
                                                final AppCompatImageView albumButton, final ConstraintLayout rootLayout,
                                                final PreviewView previewView, final FrameLayout multiPhotoArea,
                                                final CameraIndicator indicator, final ShapeableImageView cameraView,
                                                final TextView countText, final AppCompatImageView shootButton,
                                                final AppCompatImageView imageView, final AppCompatTextView hintText) {
        // The 0 is the count of observable fields, since this layout binds none.
        super(_bindingComponent, _root, 0);
        // Each field is final and set only here, so a view reference stays the same for the life
        // of the binding.
        this.albumButton = albumButton;
        this.rootLayout = rootLayout;
        this.previewView = previewView;
        this.multiPhotoArea = multiPhotoArea;
        this.indicator = indicator;
        this.cameraView = cameraView;
        this.countText = countText;
        this.shootButton = shootButton;
        this.imageView = imageView;
        this.hintText = hintText;
    }
}

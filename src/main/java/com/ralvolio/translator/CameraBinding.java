/*
 * Holds the views of the camera translation screen. The constructor fills every field once from
 * the inflated layout, and no field is reassigned afterwards. The preview panel is itself a
 * binding of the included preview layout, so its views are reached through panel rather than
 * directly.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of fragment_camera_translation_layout (the camera screen): back button, torch
 * icon, the source and target language labels, the swap icon between them, the language card,
 * the included preview panel and the status-bar spacer.
 */
public abstract class CameraBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView flashIcon;
    @NonNull
    public final AppCompatTextView sourceLanguageView;
    @NonNull
    public final AppCompatTextView targetLanguageView;
    @NonNull
    public final AppCompatImageView iconButton;
    @NonNull
    public final ConstraintLayout cardLayout;
    /**
     * A nested binding of the included preview layout, not a plain view.
     */
    @NonNull
    public final LayoutCameraTranslatorPreviewBinding panel;
    @NonNull
    public final View statusBarView;

    /**
     * Arguments arrive in the same order as the fields they fill.
     */
    protected CameraBinding(Object bindingComponent, View root, AppCompatImageView backButton,
            AppCompatImageView flashIcon, AppCompatTextView sourceLanguageView,
            AppCompatTextView targetLanguageView, AppCompatImageView iconButton,
            ConstraintLayout cardLayout, LayoutCameraTranslatorPreviewBinding panel,
            View statusBarView) {
        // Passes 1 as the local field count to ViewDataBinding, where the app's other bindings
        // here pass 0.
        super(bindingComponent, root, 1);
        this.backButton = backButton;
        this.flashIcon = flashIcon;
        this.sourceLanguageView = sourceLanguageView;
        this.targetLanguageView = targetLanguageView;
        this.iconButton = iconButton;
        this.cardLayout = cardLayout;
        this.panel = panel;
        this.statusBarView = statusBarView;
    }
}

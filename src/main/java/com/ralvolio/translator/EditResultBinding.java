/*
 * Holds seven views as final fields, set once by EditResultBindingImpl and read by callers; the
 * base is given no observable fields, so no data change ever rebinds it.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * The views of activity_edit_result: back, copy, full-screen and share buttons, the source and
 * target texts, and the spacer sized to the status bar.
 */
public abstract class EditResultBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView copyButton;

    @NonNull
    public final AppCompatImageView fullScreenButton;

    @NonNull
    public final AppCompatImageView shareButton;

    @NonNull
    public final AppCompatTextView sourceText;

    @NonNull
    public final AppCompatTextView targetText;

    /**
     * Typed as a plain View, so any kind of view can fill this slot.
     */
    @NonNull
    public final View insetsView;

    /**
     * Parameter order is what EditResultBindingImpl follows when it passes slots 3, 8, 9, 7, 5, 6
     * and 1; the four image views share a type, so reordering on one side only silently mixes up
     * the buttons.
     */
    public EditResultBinding(final Object _bindingComponent, final View _root,
                             final AppCompatImageView backButton, final AppCompatImageView copyButton,
                             final AppCompatImageView fullScreenButton, final AppCompatImageView shareButton,
                             final AppCompatTextView sourceText, final AppCompatTextView targetText,
                             final View insetsView) {
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.copyButton = copyButton;
        this.fullScreenButton = fullScreenButton;
        this.shareButton = shareButton;
        this.sourceText = sourceText;
        this.targetText = targetText;
        this.insetsView = insetsView;
    }
}

/*
 * Data-binding base for a layout with two images, a constraint root, title and subtitle texts and
 * an included toolbar binding. Each view is exposed as a final field that is set once in the
 * constructor.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final ViewBindingHolder2 includedToolbar;

    public ContentBinding(Object _bindingComponent, View _root, AppCompatImageView imageView, AppCompatImageView closeButton, ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, ViewBindingHolder2 includedToolbar) {
        // The third argument is ViewDataBinding's local field count, so one slot is reserved for
        // observing a field, unlike ItemBinding's 0.
        super(_bindingComponent, _root, 1);
        this.imageView = imageView;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.includedToolbar = includedToolbar;
    }
}

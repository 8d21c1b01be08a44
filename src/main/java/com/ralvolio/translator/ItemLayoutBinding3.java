/*
 * View-binding holder for an item layout: a constraint-layout root plus an icon image, a
 * close-button image and a title text, all supplied by the caller and stored as given. getRoot
 * returns the root view, so code working through the ViewBinding interface can attach or reuse the
 * whole layout without knowing its children.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemLayoutBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatTextView titleView;

    public ItemLayoutBinding3(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconView,
                              @NonNull AppCompatImageView closeButton, @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.closeButton = closeButton;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

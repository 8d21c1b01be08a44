/*
 * Holds the views of one list item layout, with the LinearLayout returned as the root. It does no
 * inflation or lookup of its own, and each field is final and set once by the constructor.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ListItemBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final AppCompatImageView avatarImage;

    public final AppCompatImageView arrowImage;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView footerText;

    public final ShapeableImageView iconImage;

    public final ConstraintLayout contentLayout;

    public final AppCompatTextView labelText;

    public final View divider;

    /**
     * Arguments are positional. Several parameters share a type (two image views and four text
     * views), so swapping two of them still compiles but binds the wrong view.
     */
    public ListItemBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, ShapeableImageView shapeableImageView, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView4, View view) {
        this.rootLayout = linearLayout;
        this.avatarImage = appCompatImageView;
        this.arrowImage = appCompatImageView2;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.footerText = appCompatTextView3;
        this.iconImage = shapeableImageView;
        this.contentLayout = constraintLayout;
        this.labelText = appCompatTextView4;
        this.divider = view;
    }

    /**
     * Returns the same LinearLayout that was passed first to the constructor.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}

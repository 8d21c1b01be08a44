/*
 * View binding that keeps direct references to the eight views of one item layout; getRoot returns
 * the constraint layout.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemLayoutBinding2 implements ViewBinding {
    public final AppCompatTextView actionText;
    public final AppCompatTextView bodyText;
    public final AppCompatImageView closeIcon;
    public final LinearLayout footer;
    public final AppCompatImageView moreIcon;
    public final ConstraintLayout rootView;
    public final AppCompatImageView shareIcon;
    public final AppCompatTextView titleText;

    /**
     * Stores arguments by position: the three image views go to closeIcon, shareIcon and moreIcon
     * in that order, and the three text views go to titleText, bodyText and actionText.
     */
    public ItemLayoutBinding2(ConstraintLayout constraintLayout, LinearLayout linearLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.rootView = constraintLayout;
        this.footer = linearLayout;
        this.closeIcon = appCompatImageView;
        this.shareIcon = appCompatImageView2;
        this.moreIcon = appCompatImageView3;
        this.titleText = appCompatTextView;
        this.bodyText = appCompatTextView2;
        this.actionText = appCompatTextView3;
    }

    /**
     * Returns the constraint layout passed first to the constructor, which the ViewBinding
     * contract treats as the layout's top view.
     */
    @Override  // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}

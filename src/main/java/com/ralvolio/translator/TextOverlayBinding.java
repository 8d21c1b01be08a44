/*
 * View binding that holds a FrameLayout root and three text views (title, subtitle and action),
 * with getRoot returning the frame.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextOverlayBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppCompatTextView actionText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;


    /**
     * The order is title, subtitle, action. All three share one type, so a call with the arguments
     * in the wrong order compiles but binds the wrong views.
     */
    public TextOverlayBinding(FrameLayout root, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView actionText) {

        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

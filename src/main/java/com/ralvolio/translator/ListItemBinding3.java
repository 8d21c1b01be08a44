/*
 * View binding for an item whose root is a FrameLayout wrapping a LinearLayout, an icon and a
 * title. Each reference is fixed at construction, and getRoot returns the frame, so callers attach
 * or reuse the whole item through that one view. The constructor does not check its arguments, so
 * a null passed in stays null.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ListItemBinding3 implements ViewBinding {
    public final FrameLayout rootFrame;
    public final LinearLayout contentLayout;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;

    public ListItemBinding3(FrameLayout rootFrame,
                            LinearLayout contentLayout,
                            AppCompatImageView iconView,
                            AppCompatTextView titleView) {
        this.rootFrame = rootFrame;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return this.rootFrame;
    }
}

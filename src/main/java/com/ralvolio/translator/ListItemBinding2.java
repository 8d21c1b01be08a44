/*
 * Holds direct references to the views of one list row under a constraint layout that serves as
 * the binding's root. The row has a title and subtitle, an icon and thumbnail, a check box, a
 * container frame and a divider.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageView thumbnail;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final View divider;

    /**
     * Arguments are positional. The first text and image views become title and icon, and the
     * second ones become subtitle and thumbnail. Swapping them at the call site binds the wrong
     * views with no compile error, since the types match.
     */
    public ListItemBinding2(@NonNull ConstraintLayout constraintLayout,
                            @NonNull AppCompatTextView appCompatTextView,
                            @NonNull AppCompatImageView appCompatImageView,
                            @NonNull AppCompatCheckBox appCompatCheckBox,
                            @NonNull FrameLayout frameLayout,
                            @NonNull AppCompatImageView appCompatImageView2,
                            @NonNull AppCompatTextView appCompatTextView2,
                            @NonNull View view) {
        this.root = constraintLayout;
        this.title = appCompatTextView;
        this.icon = appCompatImageView;
        this.checkBox = appCompatCheckBox;
        this.container = frameLayout;
        this.thumbnail = appCompatImageView2;
        this.subtitle = appCompatTextView2;
        this.divider = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

/*
 * View binding for an item with a ConstraintLayout root holding a primary and a secondary text
 * view. The references are fixed at construction, and getRoot returns the layout, so the whole
 * item tree is reached through that one view.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;

    public TextItemBinding(@NonNull ConstraintLayout rootLayout,
                           @NonNull AppCompatTextView primaryText,
                           @NonNull AppCompatTextView secondaryText) {
        this.rootLayout = rootLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}

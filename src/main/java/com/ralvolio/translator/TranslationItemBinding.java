/*
 * ViewBinding that keeps a ConstraintLayout root together with a subtitle text view, a title text
 * view and an image view, and returns the root from getRoot.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TranslationItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The arguments come in the order root, subtitle, title, icon, which differs from the field
     * order, so the third argument becomes titleText.
     */
    public TranslationItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView popupGroup1, @NonNull AppCompatImageView icon) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.titleText = popupGroup1;
        this.icon = icon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

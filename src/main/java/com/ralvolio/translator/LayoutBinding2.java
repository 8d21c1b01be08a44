/*
 * Holds direct references to the views of one inflated layout, so callers reach each child without
 * looking it up by id. The constructor takes the root ConstraintLayout plus thirteen child views
 * and stores each in a public final field. getRoot hands back that root, which is the view a
 * ViewBinding user attaches to a parent or window.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.base.subscribe.widget.FontTextview;

public final class LayoutBinding2 implements ViewBinding {
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatTextView primaryLabel;

    @NonNull
    public final LinearLayoutCompat buttonRow;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FontTextview footerText;

    @NonNull
    public final AppCompatTextView actionLabel;

    @NonNull
    public final AppCompatTextView secondaryLabel;

    @NonNull
    public final FontTextview captionText;

    @NonNull
    public final FontTextview bodyText;

    @NonNull
    public final AppCompatTextView tertiaryLabel;

    @NonNull
    public final FontTextview titleText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleText;

    /**
     * Parameter order differs from field order, and several parameters share a type (four
     * AppCompatTextView, four FontTextview, two ConstraintLayout), so a swapped argument still
     * compiles but binds the wrong view to a field.
     */
    public LayoutBinding2(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayoutCompat buttonRow, @NonNull FontTextview captionText, @NonNull TextView subtitleText, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView primaryLabel, @NonNull AppCompatTextView secondaryLabel, @NonNull AppCompatTextView tertiaryLabel, @NonNull FontTextview footerText, @NonNull FontTextview bodyText, @NonNull AppCompatTextView actionLabel, @NonNull FontTextview titleText, @NonNull LottieAnimationView animationView, @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.tertiaryLabel = tertiaryLabel;
        this.actionLabel = actionLabel;
        this.captionText = captionText;
        this.footerText = footerText;
        this.bodyText = bodyText;
        this.titleText = titleText;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.buttonRow = buttonRow;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }

    /**
     * Returns the ConstraintLayout passed first to the constructor, not contentLayout, the other
     * ConstraintLayout field.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return (rootLayout);
    }
}

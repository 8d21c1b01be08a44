/*
 * Holds direct references to the voice translation layout's fourteen views, each passed in through
 * the constructor, with the outer ConstraintLayout as the root. The class does no view lookup
 * itself, so whatever creates the binding must supply every view already found in the inflated
 * layout.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.base.subscribe.widget.FontTextview;

public final class VoiceTranslationBinding implements ViewBinding {

    /**
     * The outer container, handed out by getRoot as the view to attach or set as content.
     */
    public final ConstraintLayout rootLayout;

    public final FontTextview actionText;

    public final LottieAnimationView animationView;

    public final FontTextview captionText;

    public final ConstraintLayout contentLayout;

    public final View dividerView;

    public final AppCompatTextView footerText;

    public final AppCompatTextView hintText;

    public final FontTextview labelText;

    public final LinearLayoutCompat linearLayout;

    public final AppCompatTextView secondaryText;

    public final AppCompatTextView statusText;

    public final FontTextview subtitleText;

    public final TextView titleText;

    /**
     * Parameter order differs from field declaration order. Several parameters share a type (four
     * FontTextview, four AppCompatTextView, two ConstraintLayout), so swapping two arguments of
     * the same type still compiles but wires the wrong view into a field.
     */
    public VoiceTranslationBinding(ConstraintLayout rootLayout, LinearLayoutCompat linearLayout,
                                   FontTextview actionText, TextView titleText,
                                   ConstraintLayout contentLayout, AppCompatTextView hintText,
                                   AppCompatTextView secondaryText, AppCompatTextView statusText,
                                   FontTextview captionText, FontTextview subtitleText,
                                   AppCompatTextView footerText, FontTextview labelText,
                                   LottieAnimationView animationView, View dividerView) {
        this.rootLayout = rootLayout;
        this.linearLayout = linearLayout;
        this.actionText = actionText;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.hintText = hintText;
        this.secondaryText = secondaryText;
        this.statusText = statusText;
        this.captionText = captionText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.labelText = labelText;
        this.animationView = animationView;
        this.dividerView = dividerView;
    }

    @Override
    public View getRoot() {
        // Returns the same ConstraintLayout given as the first constructor argument, as the
        // ViewBinding contract requires.
        return rootLayout;
    }

}

/*
 * Holds direct references to the views of an animated panel layout as an abstract data binding
 * base: four icons, two Lottie animations, a root ConstraintLayout and title and subtitle texts.
 * The constructor stores each view in a public final field, so screens reach the views without
 * lookups, and the fields never change afterwards.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimatedPanelBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView bottomIcon;
    @NonNull
    public final LottieAnimationView leftAnimation;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final LottieAnimationView rightAnimation;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatImageView topIcon;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Views bind by position: the icons come left, right, bottom, top, then the animations, the
     * root and the two texts. Swapping two arguments of the same type still compiles but wires the
     * wrong view.
     */
    public AnimatedPanelBinding(Object obj, View view, AppCompatImageView leftIcon, AppCompatImageView rightIcon,
                                AppCompatImageView bottomIcon, AppCompatImageView topIcon,
                                LottieAnimationView leftAnimation, LottieAnimationView rightAnimation,
                                ConstraintLayout rootContainer, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        // The third argument of ViewDataBinding is the number of observable local fields tracked,
        // and 0 means this binding tracks none.
        super(obj, view, 0);

        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.bottomIcon = bottomIcon;
        this.topIcon = topIcon;
        this.leftAnimation = leftAnimation;
        this.rightAnimation = rightAnimation;
        this.rootContainer = rootContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}

package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Data binding of activity_full_screen_show (the landscape full-screen text): back button, the
 * speaker animation at the top, the loading animation at the bottom, the root and the text.
 */
public abstract class ActivityBindings extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final LottieAnimationView topAnimation;
    @NonNull
    public final LottieAnimationView bottomAnimation;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView contentText;

    protected ActivityBindings(Object bindingComponent, View root, AppCompatImageView backButton,
            LottieAnimationView topAnimation, LottieAnimationView bottomAnimation,
            ConstraintLayout rootLayout, AppCompatTextView contentText) {
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.topAnimation = topAnimation;
        this.bottomAnimation = bottomAnimation;
        this.rootLayout = rootLayout;
        this.contentText = contentText;
    }
}

/*
 * Abstract data-binding base for a screen layout that keeps seventeen final view references: image
 * views, text views, a ConstraintLayout, a LinearLayout, a Lottie animation view, a RecyclerView,
 * a ProgressBar and a plain View. A subclass constructor finds the views and passes them all in
 * one call. This class only stores them and declares no observable fields.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ListScreenBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once by the constructor and marked non-null, so callers may use
     * it without checks as long as the subclass passes real views.
     */
    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final AppCompatImageView thumbImage;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * The only Lottie view here; the other fields are framework or AndroidX widgets.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final AppCompatTextView badgeText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final View dividerView;

    /**
     * Parameters arrive in field declaration order and each is stored in the field of the same
     * name; adding a view means adding a field, a parameter and an assignment, and updating every
     * subclass call.
     */
    public ListScreenBinding(Object _bindingComponent,
                                View _root,
                                AppCompatImageView backImage,
                                AppCompatTextView titleText,
                                AppCompatTextView subtitleText,
                                ConstraintLayout contentLayout,
                                AppCompatImageView closeImage,
                                AppCompatImageView avatarImage,
                                AppCompatImageView thumbImage,
                                AppCompatImageView iconImage,
                                LinearLayout footerLayout,
                                LottieAnimationView loadingAnimation,
                                RecyclerView itemList,
                                AppCompatTextView captionText,
                                AppCompatTextView detailText,
                                AppCompatTextView actionText,
                                AppCompatTextView badgeText,
                                ProgressBar progressBar,
                                View dividerView) {
        // The third argument is the count of local observable fields; zero means this binding
        // tracks no field changes.
        super(_bindingComponent, _root, 0);
        this.backImage = backImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.closeImage = closeImage;
        this.avatarImage = avatarImage;
        this.thumbImage = thumbImage;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        this.loadingAnimation = loadingAnimation;
        this.itemList = itemList;
        this.captionText = captionText;
        this.detailText = detailText;
        this.actionText = actionText;
        this.badgeText = badgeText;
        this.progressBar = progressBar;
        this.dividerView = dividerView;
    }

}

/*
 * Holds direct references to the 25 views of one home list item so that code can reach each child
 * without looking it up again. Each public final field is set once by the constructor. getRoot
 * hands back the outer ConstraintLayout, which is the view that gets attached to its parent. The
 * class does no inflation and no view lookup of its own.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.subscribe.widget.HomeRedLottieView;
import com.google.android.material.imageview.ShapeableImageView;

public final class HomeItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final LinearLayoutCompat contentLayout;
    public final AppCompatTextView titleText;
    public final AppCompatCheckBox selectCheckBox;
    public final CardView cardView;
    public final ShapeableImageView avatarImage;
    public final AppCompatTextView nameText;
    /**
     * This is a Lottie-based view from the subscribe widget package, unlike the stock AppCompat
     * views around it.
     */
    public final HomeRedLottieView redDotAnimation;
    public final AppCompatImageView iconImage;
    public final RecyclerView recyclerView;
    public final AppCompatImageView arrowImage;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView countText;
    /**
     * This is a second ConstraintLayout, separate from rootLayout; only rootLayout is returned by
     * getRoot.
     */
    public final ConstraintLayout itemLayout;
    public final AppCompatTextView labelText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView statusText;
    public final AppCompatImageView moreImage;
    public final AppCompatTextView tagText;
    public final AppCompatTextView descText;
    public final AppCompatTextView extraText;
    public final AppCompatImageView closeImage;
    public final LinearLayoutCompat footerLayout;

    /**
     * Stores each argument as given, with no null checks. Callers must pass the views in exactly
     * this order. Many parameters share the type AppCompatTextView or AppCompatImageView, so
     * swapping two of them still compiles and silently binds the wrong view. Swapping rootLayout
     * and itemLayout would also change what getRoot returns.
     */
    public HomeItemBinding(ConstraintLayout rootLayout, LinearLayoutCompat contentLayout, AppCompatTextView titleText, AppCompatCheckBox selectCheckBox, CardView cardView,
            ShapeableImageView avatarImage, AppCompatTextView nameText, HomeRedLottieView redDotAnimation, AppCompatImageView iconImage,
            RecyclerView recyclerView, AppCompatImageView arrowImage, AppCompatTextView subtitleText, AppCompatTextView timeText, AppCompatTextView priceText,
            AppCompatTextView countText, ConstraintLayout itemLayout, AppCompatTextView labelText, AppCompatTextView valueText, AppCompatTextView statusText,
            AppCompatImageView moreImage, AppCompatTextView tagText, AppCompatTextView descText, AppCompatTextView extraText,
            AppCompatImageView closeImage, LinearLayoutCompat footerLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.selectCheckBox = selectCheckBox;
        this.cardView = cardView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.redDotAnimation = redDotAnimation;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.arrowImage = arrowImage;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.countText = countText;
        this.itemLayout = itemLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.moreImage = moreImage;
        this.tagText = tagText;
        this.descText = descText;
        this.extraText = extraText;
        this.closeImage = closeImage;
        this.footerLayout = footerLayout;
    }

    /**
     * The binding's root is rootLayout, so whatever view was passed first to the constructor is
     * the one callers attach or recycle.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}

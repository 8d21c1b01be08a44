/*
 * Holds the views of the exit offer dialog as final fields: title and subtitle, the animated pay
 * button and its text, two pay way rows with their check marks, the price block with the current
 * price, original price, unit and discount, the agreement text and the close image.
 * ContentLayoutBinding maps the views and passes them to the protected constructor, which stores
 * each one.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.base.subscribe.widget.HomeRedLottieView;

/**
 * Base of ContentLayoutBinding (vip_exit_detainment_dialog_layout): the views its constructor
 * passes on, in that order. No screen reads them yet, so they are named after their place in the
 * exit offer.
 */
public abstract class GeneratedBinding extends ViewDataBinding {
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView subtitleText;
    /**
     * The pay button is an animated view from the subscribe library, with its label in
     * payButtonText.
     */
    @NonNull public final HomeRedLottieView payButton;
    @NonNull public final AppCompatTextView payButtonText;
    /**
     * Each pay way row is paired with its check image, firstPayWayCheck and secondPayWayCheck.
     */
    @NonNull public final LinearLayout firstPayWay;
    @NonNull public final LinearLayout secondPayWay;
    /**
     * Container for the price, original price, unit and discount texts.
     */
    @NonNull public final LinearLayout priceLayout;
    @NonNull public final AppCompatTextView priceText;
    @NonNull public final AppCompatTextView originalPriceText;
    @NonNull public final AppCompatTextView unitText;
    @NonNull public final AppCompatTextView discountText;
    @NonNull public final AppCompatTextView agreementText;
    @NonNull public final AppCompatImageView firstPayWayCheck;
    @NonNull public final AppCompatImageView secondPayWayCheck;
    @NonNull public final AppCompatImageView closeImage;

    /**
     * The subclass must pass arguments in exactly this order; many neighbours are
     * AppCompatTextView, so swapping two of them compiles but binds the wrong views.
     */
    protected GeneratedBinding(Object bindingComponent, View root, AppCompatTextView titleText,
            AppCompatTextView subtitleText, HomeRedLottieView payButton, AppCompatTextView payButtonText,
            LinearLayout firstPayWay, LinearLayout secondPayWay, LinearLayout priceLayout,
            AppCompatTextView priceText, AppCompatTextView originalPriceText, AppCompatTextView unitText,
            AppCompatTextView discountText, AppCompatTextView agreementText,
            AppCompatImageView firstPayWayCheck, AppCompatImageView secondPayWayCheck,
            AppCompatImageView closeImage) {
        // Zero observable local fields: nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.payButton = payButton;
        this.payButtonText = payButtonText;
        this.firstPayWay = firstPayWay;
        this.secondPayWay = secondPayWay;
        this.priceLayout = priceLayout;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.unitText = unitText;
        this.discountText = discountText;
        this.agreementText = agreementText;
        this.firstPayWayCheck = firstPayWayCheck;
        this.secondPayWayCheck = secondPayWayCheck;
        this.closeImage = closeImage;
    }
}

/*
 * Holds the views of one SKU card as typed properties. bind builds it from an inflated card: it
 * casts the view to FrameLayout for the root, finds each child by id with
 * ViewCompat.requireViewById, and passes them to the constructor in order.
 */
package com.ralvolio.translator

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding

/**
 * View binding of a SKU card of the multiple-product page (item_new_multiple_product). The root is
 * also skuPaddingView, whose end padding spaces the cards of a horizontal list.
 */
class SkuItemBinding(
    private val rootView: FrameLayout,
    val skuPaddingView: FrameLayout,
    val skuCard: LinearLayout,
    val topScriptGroup: LinearLayout,
    val topScriptText: AppCompatTextView,
    val skuName: AppCompatTextView,
    val priceMain: AppCompatTextView,
    val priceWhole: AppCompatTextView,
    val priceFraction: AppCompatTextView,
    val originalPriceLayout: LinearLayout,
    val originalPriceText: AppCompatTextView,
    val descText: AppCompatTextView,
    val countdownView: AppCompatTextView
) : ViewBinding {
    /**
     * Returns FrameLayout rather than View, so callers get the card root without a cast.
     */
    override fun getRoot(): FrameLayout = rootView

    /**
     * In bind, a view that is not a FrameLayout fails the first cast with ClassCastException
     * before any lookup runs. The sku_padding_view lookup can return the root itself, because a
     * view's id search includes the view it starts from.
     */
    companion object {
        /** Throws IllegalArgumentException when view lacks one of the card's views. */
        @JvmStatic
        fun bind(view: View): SkuItemBinding = SkuItemBinding(
            view as FrameLayout,
            ViewCompat.requireViewById(view, R.id.sku_padding_view),
            ViewCompat.requireViewById(view, R.id.sku_card),
            ViewCompat.requireViewById(view, R.id.top_script_group),
            ViewCompat.requireViewById(view, R.id.top_script_text),
            ViewCompat.requireViewById(view, R.id.sku_name),
            ViewCompat.requireViewById(view, R.id.price_main),
            ViewCompat.requireViewById(view, R.id.price_whole),
            ViewCompat.requireViewById(view, R.id.price_fraction),
            ViewCompat.requireViewById(view, R.id.original_price_layout),
            ViewCompat.requireViewById(view, R.id.original_price_text),
            ViewCompat.requireViewById(view, R.id.desc_text),
            ViewCompat.requireViewById(view, R.id.countdown_view)
        )
    }
}

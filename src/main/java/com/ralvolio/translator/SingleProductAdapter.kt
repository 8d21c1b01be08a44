/*
 * Product list adapter for the "page1" subscription screen that sizes item cards by product count
 * and restyles the price text. onCreateViewHolder inflates each item and then widens or shifts it.
 * In onProductBound, SingleProductViewHolder splits the already set price string into symbol,
 * amount and unit, each with its own text size.
 */
package com.ralvolio.translator

import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.utils.SubSpannableUtil

class SingleProductAdapter : SubBaseProductAdapter("page1") {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutManager = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_sub_product_item,
            parent,
            false
        )
        // With more than three products, each card gets 1/3.5 of the screen width, but no less
        // than dp139. For example, a 1080 px screen gives 308 px. Two or three products keep the
        // layout's own width and no shift.
        if (products.size > 3) {
            layoutManager.layoutParams.width = (Resources.getSystem()
                .displayMetrics.widthPixels / 3.5).toInt()
                .coerceAtLeast(parent.context.resources.getDimensionPixelSize(R.dimen.dp139))
        } else if (products.size == 1) {
            // A lone card is moved right by half the screen width minus 24 dp, halved, plus 4 dp.
            // At 1080 px and 3 px per dp: (540 - 72) / 2 = 234, then 234 + 12 = 246 px.
            val p = (Resources.getSystem().displayMetrics.widthPixels / 2 -
                    DensityUtils.dpToPx(16f) - DensityUtils.dpToPx(8f)) / 2
            layoutManager.translationX = (DensityUtils.dpToPx(4f) + p).toFloat()
        }
        return SingleProductViewHolder(layoutManager)
    }

    class SingleProductViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun onProductBound(product: ProductEntity) {
            // Works on the text the base holder already put in the price view, not on product
            // fields. If the view is missing, the text is "null".
            var productPriceString = getTvProductPrice()?.text.toString()
            val subString = itemView.context.getString(R.string.pay_str_sub_money_symbol)
            val priceIndex: Int = productPriceString.indexOf(subString, 0)
            val lastIndex: Int = productPriceString.indexOf("/", 0)
            // Styling applies only when the text starts with the currency symbol; any other text
            // is left as it is.
            if (priceIndex == 0) {
                val builder = SpannableString(productPriceString)
                val sizeSpan = AbsoluteSizeSpan(16, true)
                val priceSpan = AbsoluteSizeSpan(30, true)
                val unitSpan = AbsoluteSizeSpan(12, true)
                // For symbol + "9.9/month": the symbol gets 16 dp, "9.9" gets 30 dp, and "/month"
                // gets 12 dp. Because priceIndex is 0, subString.length marks where the symbol
                // ends.
                if (lastIndex > -1) {
                    builder.setSpan(sizeSpan, priceIndex, subString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.setSpan(priceSpan, subString.length, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.setSpan(unitSpan, lastIndex, productPriceString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    // Without a slash, everything after the symbol is the 30 dp amount and there
                    // is no unit span.
                    builder.setSpan(sizeSpan, priceIndex, subString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.setSpan(priceSpan, subString.length, productPriceString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                getTvProductPrice()?.text = builder
            }
        }

        /**
         * Crossed-out text is produced by SubSpannableUtil.addDeleteLine, with "&" as its second
         * argument.
         */
        override fun setDeleteLineText(sourceText: String): CharSequence {
            return SubSpannableUtil.addDeleteLine(sourceText, "&")
        }
    }
}

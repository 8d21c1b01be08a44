/*
 * Builds a SkuPriceCallback wrapping a SkuCountdownInvoker and, for a SKU with a positive price,
 * feeds it the price string formatted by IoUtil.formatCents.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.sub.SkuDetail
import com.ralvolio.translator.bean.sub.SkuDetailExternal
import com.tools.pay.entity.Sku
import kotlin.jvm.internal.Ref

class SkuDetailRefresher(private val skuDetailExternal: SkuDetailExternal, private val sku: Sku?, private val subPage: String, private val skuDetailRef: Ref.ObjectRef<SkuDetail?>) : (String) -> Unit {

    override operator fun invoke(tag: String) {
        val countdownInvoker = SkuCountdownInvoker(skuDetailExternal, sku, subPage, skuDetailRef)
        val priceCallback = SkuPriceCallback(sku, subPage, countdownInvoker)
        // A null SKU, or a price of zero or less, skips the callback, so nothing downstream runs.
        if (sku != null && sku.price > 0L) {
            val yuanPrice = "\u00a5" + IoUtil.formatCents(sku.price.toString()) // rendered: ¥ + formatCents(price)
            priceCallback.invoke(yuanPrice)
        }
    }
}

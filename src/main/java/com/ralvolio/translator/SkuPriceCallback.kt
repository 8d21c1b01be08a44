/*
 * Passes on text made of the sku name followed directly by the price, then the sku type and the
 * reward sku, separated by commas.
 */
package com.ralvolio.translator

import com.tools.pay.entity.Sku

class SkuPriceCallback(
    private val sku: Sku?,
    private val rewardSku: String?,
    private val onResult: ((String) -> Unit)?,
) : (String) -> Unit {
    override fun invoke(price: String) {
        onResult?.invoke(
            sku?.name + price + ',' + sku?.skuType + ',' + rewardSku
        )
    }
}

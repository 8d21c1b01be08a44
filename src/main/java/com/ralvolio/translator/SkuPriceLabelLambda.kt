/*
 * Builds a label from the SKU name, the given price and the SKU type, and passes it to the
 * optional callback.
 */
package com.ralvolio.translator

import com.tools.pay.entity.Sku

class SkuPriceLabelLambda(
    val sku: Sku?,
    val callback: ((String) -> Unit)?
) : (String) -> Unit {
    override fun invoke(price: String) {
        // With a null sku, the template writes the text "null" in both places.
        val priceText = "${sku?.name}${price}${sku?.skuType}"
        
        // 调用回调函数返回价格标签
        callback?.invoke(priceText)
    }
}

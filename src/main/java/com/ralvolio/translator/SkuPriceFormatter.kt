/*
 * Wraps a price string into a label for the sku and passes it to the optional callback.
 */
package com.ralvolio.translator

import com.tools.pay.entity.Sku

class SkuPriceFormatter(private val sku: Sku?, private val callback: Function1<String, Unit>?) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        // Kotlin writes a null sku or null field as the text "null" here.
        val newName = sku?.name + it + sku?.skuType
        //重新获取下名称,其实是名称+价格+类型
        if (null != callback) {
            callback.invoke(newName)
        }
    }

}

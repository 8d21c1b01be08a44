/*
 * Writes the given product tag to the debug log under a fixed tag.
 */
package com.ralvolio.translator

import android.util.Log

/**
 * 记录当前商品的特征值
 */
class SkuTagLogger : (String) -> Unit {
    override fun invoke(skuTag: String) {
        Log.d("MultProductFragment", "updatePayWay() 当前商品的特征值 => $skuTag")
    }
}

package com.ralvolio.translator

/**
 * 记录当前商品的特征值
 */
class SkuTagLogger : (String) -> Unit {
    /**
     * Only logs the tag. Nothing else is done with it.
     */
    override fun invoke(skuTag: String) {
        Logger3.d("MultProductFragment", "updatePayWay() 当前商品的特征值 => $skuTag")
    }
}

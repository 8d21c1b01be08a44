/*
 * Fetches the single-purchase page's SKUs from PaySdk, picks one with SkuDataHolder.findSingleSku,
 * stores it on the fragment and returns it. A null or empty list returns null and leaves the
 * fragment's product unchanged.
 */
package com.ralvolio.translator

import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.PaySdk

class SingleProductLoader(val viewModel: SingleProductFragment) {
    suspend fun load(): ProductEntity? {
        Logger3.debug("MultProductViewModel", "mSource = ${viewModel.mSource}")
        Logger3.debug(TAG, "网络请求")
        val netList = PaySdk.querySkus(PaySdkManager.PAGE_SINGLE)
        Logger3.debug(TAG, "netList = $netList")
        var product: ProductEntity? = null
        if (!netList.isNullOrEmpty()) {
            viewModel.product = SkuDataHolder.findSingleSku(PaySdkManager.PAGE_SINGLE, netList)
            // The return value is read back from the fragment, so it is exactly what findSingleSku
            // gave, null included.
            product = viewModel.product
        }
        return product
    }

    companion object {
        private const val TAG = "SingleProductFragment"
    }
}

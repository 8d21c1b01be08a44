/*
 * Fetches SKUs for the multiple-product page from PaySdk and, if any come back, merges them
 * through SkuDataHolder with the channel config; a null or empty result returns null.
 */
package com.ralvolio.translator

import com.base.subscribe.PaySdkManager
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.PaySdk

/**
 * 负责从网络刷新多商品列表数据
 */
class LoadMultiSkuList(private val source: String) {

    suspend fun load(): MultiPayData? {
        AppLog.d("MultProductViewModel", "mSource = $source")
        AppLog.d("MultProductViewModel", "多商品网络请求")
        val pageType = PaySdkManager.PAGE_MULTIPLE
        val supportPayChanelList = PayChannelConfig.instance.supportPayChanelList
        // Whether third-party SKUs are queried depends on the pay channels the config supports.
        val needQueryThirdSku = PaySdkManager.isNeedQueryThirdSku(supportPayChanelList)
        val netList = PaySdk.querySkus(pageType, needQueryThirdSku)

        AppLog.d("MultProductViewModel", "netList = $netList")
        val hasNetData = !netList.isNullOrEmpty()
        if (hasNetData == true) {
            val holderData = SkuDataHolder.mergeSkuList(
                PaySdkManager.PAGE_MULTIPLE, false, netList, PayChannelConfig.instance
            )
            return holderData
        } else {
            return null
        }
    }
}

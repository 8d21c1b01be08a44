// Stand-in for the maker's subscription library com.base.subscribe: the app-facing helpers around the billing
// library com.tools.pay. There are no Huawei or Honor services here, so Huawei pay is unsupported and Huawei
// login reports an error; sku lists come from the billing stand-in PaySdk; prices are turned from fen into yuan
// strings.
package com.base.subscribe

import android.app.Activity
import com.base.subscribe.bean.SkuExternal
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.manager.SkuDataHolder
import com.google.gson.Gson
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap

object PaySdkManager {

    const val PAGE_MULTIPLE = "page1"
    const val PAGE_SINGLE = "page4"

    private const val CHANNEL_WECHAT = 0
    private const val CHANNEL_ALIPAY = 1
    private const val CHANNEL_HUAWEI = 5
    private const val CHANNEL_HONOR = 7

    /** Sku lists loaded ahead by perLoadProduct, per page. */
    private val preloadedSkus = ConcurrentHashMap<String, List<Sku>>()

    /** Property form of isSupportHuaweiPay(), which some callers use. */
    val isSupportHuaweiPay: Boolean
        @JvmName("isSupportHuaweiPayProperty")
        get() = false

    fun isSupportHuaweiPay(): Boolean = false

    fun isHuaWeiSku(payChannel: Int): Boolean = payChannel == CHANNEL_HUAWEI

    fun isHonorSku(payChannel: Int): Boolean = payChannel == CHANNEL_HONOR

    /** A one-off purchase without a renewal period makes a lifetime VIP. */
    fun isForeverVipSku(sku: Sku): Boolean = sku.skuType != 2 && sku.days <= 0

    /** Whether the channels include one besides WeChat and Alipay, whose skus are queried separately. */
    fun isNeedQueryThirdSku(payChannels: List<Int>?): Boolean =
        payChannels.orEmpty().any { it != CHANNEL_WECHAT && it != CHANNEL_ALIPAY }

    /** The tag shared by equivalent skus of different pay channels: the sku type and its length in days. */
    fun getSkuTag(sku: Sku?, callback: (String) -> Unit) {
        sku ?: return
        callback("${sku.skuType}_${sku.days}")
    }

    /** The key a sku's countdown on a page is kept under. */
    fun getTimerTag(sku: Sku, page: String, callback: (String) -> Unit) {
        getSkuTag(sku) { skuTag -> callback("${page}_$skuTag") }
    }

    /** Like the other getTimerTag, and also tells whether the sku's countdown on the page is still running. */
    fun getTimerTag(sku: Sku, page: String, callback: (Boolean, String) -> Unit) {
        val interval = parseExternal(sku)?.interval ?: -1
        getTimerTag(sku, page) { timerTag: String ->
            callback(interval > 0 && !ProductDownTimeManager.isTimeEnd(timerTag, interval), timerTag)
        }
    }

    fun getShowPrice(sku: Sku?, callback: (String) -> Unit) {
        sku ?: return
        callback(fenToYuan(sku.showPrice))
    }

    fun getAutoSubPrice(sku: Sku?, callback: (String) -> Unit) {
        sku ?: return
        callback(fenToYuan(sku.subscribePrice))
    }

    fun getOriginalPrice(sku: Sku?, callback: (String) -> Unit) {
        sku ?: return
        callback(fenToYuan(sku.originalPrice))
    }

    /** Loads the page's skus for the given pay channels ahead of showing the page. */
    suspend fun perLoadProduct(page: String, payChannels: List<Int>) {
        val skus = PaySdk.querySkus(page, isNeedQueryThirdSku(payChannels))
        if (!skus.isNullOrEmpty()) {
            preloadedSkus[page] = skus
        }
    }

    /** The skus perLoadProduct loaded for the page, if any. */
    fun getPreloadedSkus(page: String): List<Sku>? = preloadedSkus[page]

    /** There are no Huawei services on this host, so the login fails at once. */
    fun loginHuaWei(activity: Activity, listener: LoginListener) {
        listener.onStart()
        listener.onError(-1, "Huawei sign-in is not available here", "no Huawei services here")
    }

    /** Nothing to do: there is no app store to update from. */
    fun checkHuaWeiAppUpdate(activity: Activity) {
    }

    /** Removes the VIP from the locally kept user, then calls done. */
    fun clearTestVip(done: () -> Unit) {
        UserManager.clearLocalVip()
        done()
    }

    /** Forgets the sku lists kept for the pages, here and in the app's SkuDataHolder. */
    fun clearAllLocalData() {
        preloadedSkus.clear()
        SkuDataHolder.clearAll()
    }

    internal fun parseExternal(sku: Sku): SkuExternal? {
        val json = sku.external
        if (json.isNullOrEmpty()) {
            return null
        }
        return Gson().fromJson(json, SkuExternal::class.java)
    }

    /** 1990 fen gives "19.9", 1000 gives "10". */
    private fun fenToYuan(fen: Long): String =
        BigDecimal.valueOf(fen, 2).stripTrailingZeros().toPlainString()
}

// Stand-in for com.tools.pay.PaySdk of the maker's billing library com.tools.pay. No billing server, store or
// Alipay exists here: the products are the few Skus held below, payments fail, Alipay sign-in fails, the user
// has no auto-renewal and no purchase history. Only a test may let payments succeed
// (setPurchasesSucceedForTest); the records and auto-renewals such payments leave are what the queries then
// report, and cancelSubscribe, clearVip and addVipDay act on them.
package com.tools.pay

import android.app.Activity
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import com.tools.pay.entity.BaseResponse
import com.tools.pay.entity.FunctionalPlanGroup
import com.tools.pay.entity.ResponseMessage
import com.tools.pay.entity.Sku
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.SubscribeRecord
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

object PaySdk {
    private const val TAG = "PaySdk"
    private const val CHANNEL_WECHAT = 0
    private const val CHANNEL_ALIPAY = 1
    private const val SKU_TYPE_SUBSCRIPTION = 2
    private const val SKU_TYPE_ONE_TIME = 1
    private const val RENEWAL_ON = 1
    private const val RENEWAL_OFF = 0
    private const val CODE_FAILED = -1
    private const val DAY_MS = 24 * 60 * 60 * 1000L

    /** One product as the billing server would list it; it becomes one Sku per pay channel. */
    private class Product(
        val code: String,
        val name: String,
        val title: String,
        val description: String,
        val detail: String,
        val customBusinessType: Int,
        val skuType: Int,
        val days: Int,
        val price: Long,
        val originalPrice: Long,
        val defaultSelected: Boolean,
        val singleSku: Boolean
    )

    private val products = listOf(
        Product("vip_month", "Monthly VIP", "Monthly", "18/month", "Renews every month, cancel any time", 2, SKU_TYPE_SUBSCRIPTION, 31, 1800L, 3000L, false, false),
        Product("vip_year", "Yearly VIP", "Yearly", "128/year", "Renews every year, cancel any time", 0, SKU_TYPE_SUBSCRIPTION, 365, 12800L, 21600L, true, true),
        Product("vip_forever", "Lifetime VIP", "Lifetime", "198/lifetime", "Pay once, VIP for good", 6, SKU_TYPE_ONE_TIME, -1, 19800L, 39800L, false, false)
    )
    private val payChannels = listOf(CHANNEL_ALIPAY, CHANNEL_WECHAT)

    private var purchasesSucceed = false
    private val records = mutableListOf<SubscribeRecord>()
    private val renewals = mutableMapOf<Int, SubscribeInfo>()

    /** Test-only: lets pay() succeed and addVipDay grant a day. Nothing in the app calls this. */
    @VisibleForTesting
    @JvmStatic
    fun setPurchasesSucceedForTest(succeed: Boolean) {
        synchronized(this) { purchasesSucceed = succeed }
    }

    /** The same products whatever the page; there is no third-party store (Huawei, Honor) to add. */
    suspend fun querySkus(page: String): List<Sku>? = querySkus(page, false)

    suspend fun querySkus(page: String, needThird: Boolean): List<Sku>? {
        Log.d(TAG, "querySkus page=$page needThird=$needThird")
        // Fresh objects on every call: the callers rewrite prices and selection on them.
        return products.flatMap { product -> payChannels.map { toSku(product, it) } }
    }

    suspend fun queryFunctionalPlanGroup(): FunctionalPlanGroup? =
        FunctionalPlanGroup(products.associate { it.customBusinessType.toString() to it.code })

    fun pay(activity: Activity, sku: Sku, onSuccess: (Sku) -> Unit, onFail: (Sku, Int, String) -> Unit) {
        val succeed = synchronized(this) {
            if (purchasesSucceed) recordPurchase(sku)
            purchasesSucceed
        }
        if (succeed) {
            onSuccess(sku)
        } else {
            Log.d(TAG, "pay ${sku.id}: no billing here")
            onFail(sku, CODE_FAILED, "Payment is not available here")
        }
    }

    suspend fun querySubscribeInfo(): SubscribeInfo? = synchronized(this) {
        renewals.values.firstOrNull { it.renewalStatus == RENEWAL_ON } ?: SubscribeInfo(RENEWAL_OFF, CHANNEL_ALIPAY, null, null)
    }

    suspend fun querySubscribeInfo(payChannel: Int): SubscribeInfo? = synchronized(this) {
        renewals[payChannel] ?: SubscribeInfo(RENEWAL_OFF, payChannel, null, null)
    }

    suspend fun querySubscribeRecord(): List<SubscribeRecord>? = synchronized(this) { records.toList() }

    suspend fun cancelSubscribe(): BaseResponse? = synchronized(this) {
        cancel(renewals.values.firstOrNull { it.renewalStatus == RENEWAL_ON })
    }

    suspend fun cancelSubscribe(payChannel: Int): BaseResponse? = synchronized(this) { cancel(renewals[payChannel]) }

    /** Drops the VIP purchases a test made; with none there is nothing to clear. */
    suspend fun clearVip() {
        synchronized(this) {
            records.clear()
            renewals.clear()
        }
    }

    /** Grants one VIP day only when a test let purchases succeed; the two codes are not checked here. */
    suspend fun addVipDay(first: String, second: String) {
        synchronized(this) {
            if (!purchasesSucceed) return
            val now = System.currentTimeMillis()
            records.add(SubscribeRecord(format(now), format(now + DAY_MS), "VIP", "", format(now), UUID.randomUUID().toString()))
        }
    }

    fun loginAlipay(activity: Activity, listener: LoginListener) {
        listener.onStart()
        listener.onError(CODE_FAILED, "Alipay sign-in is not available here", "no Alipay here")
    }

    /** Nothing is kept per user here, so a sign-in has nothing to refresh. */
    fun onLoginSuccess() {
        Log.d(TAG, "onLoginSuccess")
    }

    fun clearAll() {
        synchronized(this) {
            records.clear()
            renewals.clear()
        }
    }

    private fun toSku(product: Product, payChannel: Int) = Sku().apply {
        id = product.code + "_" + payChannel
        productId = product.code
        name = product.name
        title = product.title
        description = product.description
        detail = product.detail
        this.payChannel = payChannel
        skuType = product.skuType
        customBusinessType = product.customBusinessType
        purchaseType = product.skuType
        days = product.days
        price = product.price
        showPrice = product.price
        originalPrice = product.originalPrice
        renewalPrice = if (product.skuType == SKU_TYPE_SUBSCRIPTION) product.price else 0L
        subscribePrice = renewalPrice
        defaultSelected = product.defaultSelected
        external = Gson().toJson(
            mapOf(
                "interval" to 0,
                "isEnableSingleSku" to product.singleSku,
                "isShowEnable" to true,
                "isNotTimerSku" to true
            )
        )
    }

    private fun recordPurchase(sku: Sku) {
        val now = System.currentTimeMillis()
        val end = if (sku.days < 0) null else now + sku.days * DAY_MS
        val channel = when (sku.payChannel) {
            CHANNEL_WECHAT -> "WeChat Pay"
            CHANNEL_ALIPAY -> "Alipay"
            else -> sku.payChannel.toString()
        }
        records.add(SubscribeRecord(format(now), end?.let { format(it) } ?: "Lifetime", sku.name, channel, format(now), UUID.randomUUID().toString()))
        if (sku.skuType == SKU_TYPE_SUBSCRIPTION) {
            renewals[sku.payChannel] = SubscribeInfo(RENEWAL_ON, sku.payChannel, sku.renewalPrice.toString(), end.toString())
        }
    }

    private fun cancel(info: SubscribeInfo?): BaseResponse {
        if (info == null || info.renewalStatus != RENEWAL_ON) {
            return BaseResponse(ResponseMessage(CODE_FAILED, "No auto-renewal to cancel"))
        }
        renewals[info.payChannel] = SubscribeInfo(RENEWAL_OFF, info.payChannel, info.amount, info.nextTime)
        return BaseResponse(ResponseMessage(ResponseMessage.CODE_SUCCESS, "Auto-renewal cancelled"))
    }

    private fun format(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(time))
}

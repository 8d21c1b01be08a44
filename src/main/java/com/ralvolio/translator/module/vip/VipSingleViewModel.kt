/*
 * Drives the single-product VIP screen: dispatch turns actions into state changes and into
 * VipEvent values on an unlimited channel. InitAction loads a SkuDetail from the pay SDK in a
 * coroutine and emits display events. Purchase actions read the stored skuDetail, so they do
 * nothing until a load succeeds. isAgreed gates purchases of auto-renewal items.
 */
package com.ralvolio.translator.module.vip

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.base.subscribe.PaySdkManager
import com.google.gson.Gson
import com.ralvolio.translator.PriceUtils
import com.ralvolio.translator.R
import com.ralvolio.translator.ToastUtil
import com.ralvolio.translator.VipErrorHandler
import com.ralvolio.translator.bean.sub.SkuDetail
import com.ralvolio.translator.bean.sub.SkuDetailExternal
import com.tools.pay.PaySdk
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class VipSingleViewModel(
    app: Application,
) : AndroidViewModel(app) {

    /**
     * One-shot events for the screen; they wait here until ActivityStateCollector takes them.
     */
    val uiState = Channel<VipEvent>(Channel.UNLIMITED)

    /**
     * receiveAsFlow hands each event to only one collector, and events sent before collection
     * starts stay buffered in the channel.
     */
    val actionFlow: Flow<VipEvent> = uiState.receiveAsFlow()

    var skuDetail: SkuDetail? = null

    /**
     * Records whether the user accepted the agreement; PurchaseAction checks it only for
     * auto-renewal items.
     */
    var isAgreed: Boolean = false

    var fetchJob: Job? = null

    fun dispatch(action: VipSingleAction) {
        when (action) {
            is VipSingleAction.InitAction -> {
                uiState.trySend(VipEvent.ShowLoading(true))
                fetchJob = viewModelScope.launch {
                    try {
                        onProductInfoResult(requestProductInfo())
                    } catch (e: Exception) {
                        VipErrorHandler(this@VipSingleViewModel).invoke(e)
                    }
                }
            }

            is VipSingleAction.SkuPurchaseAction -> {
                // With no loaded skuDetail, the purchase is dropped without any event or toast.
                skuDetail?.let {
                    // Choosing a sku counts as agreement, so a later PurchaseAction on an
                    // auto-renewal item skips the agreement dialog.
                    isAgreed = true
                    val currentPaySku = it.getCurrentPaySku(action.skuIndex)
                    if (currentPaySku != null) {
                        uiState.trySend(
                            VipEvent.ContinueDoPayEvent(action.skuIndex, currentPaySku, action.autoRenew)
                        )
                    } else {
                        ToastUtil.showToastRes(R.string.error_message)
                    }
                }
            }

            is VipSingleAction.PurchaseAction -> {
                val isCached = action.isCached
                // isCached is always false for PurchaseAction, so this resolves to the stored
                // skuDetail.
                val localSkuDetail = if (isCached) null else skuDetail
                localSkuDetail?.let {
                    // Reduces to isAgreed or not auto-renewal. For example, an auto-renewal item
                    // with isAgreed false shows the agreement dialog instead of paying.
                    if ((isCached || isAgreed) || !it.isAutoRenewalItem()) {
                        val currentPaySku = it.getCurrentPaySku(action.payWays)
                        if (currentPaySku != null) {
                            uiState.trySend(VipEvent.DoPayEvent(currentPaySku, action.page, isCached))
                        } else {
                            ToastUtil.showToastRes(R.string.error_message)
                        }
                    } else {
                        uiState.trySend(VipEvent.ShowAgreeDialogEvent(it))
                    }
                }
            }

            is VipSingleAction.IvAgreeAction -> {
                isAgreed = action.isAgree
            }

            is VipSingleAction.PayWaysSelectedAction -> {
                // 不需要改变状态
            }

            is VipSingleAction.ReloadAction -> {
                uiState.trySend(VipEvent.CloseEvent)
            }
        }
    }

    /**
     * The page's product: the first default-selected sku of "page4" priced above zero (or else the
     * first such sku), with the same product of every other pay channel. Null without one.
     */
    private suspend fun requestProductInfo(): SkuDetail? {
        val skus = PaySdk.querySkus(PaySdkManager.PAGE_SINGLE).orEmpty().filter { it.price > 0L }
        // Example: with positive-priced skus A and B and only B default-selected, B is picked;
        // with neither flagged, A is picked.
        val main = skus.firstOrNull { it.defaultSelected } ?: skus.firstOrNull() ?: return null
        var mainTag = ""
        PaySdkManager.getSkuTag(main) { mainTag = it }
        return SkuDetail().apply {
            sku = main
            isDefaultSelected = true
            external = main.external?.let { Gson().fromJson(it, SkuDetailExternal::class.java) }
            for (sku in skus) {
                // Keys each positive-priced sku whose tag matches the main sku's tag by its pay
                // channel.
                PaySdkManager.getSkuTag(sku) { tag -> if (tag == mainTag) putPaySku(sku.payChannel, sku) }
            }
        }
    }

    private fun onProductInfoResult(detail: SkuDetail?) {
        // Loading is hidden first, whether or not a product was found.
        uiState.trySend(VipEvent.ShowLoading(false))
        if (detail == null) {
            uiState.trySend(VipEvent.ShowWaitingEvent)
            return
        }
        skuDetail = detail
        val sku = detail.sku
        // Example: an auto-renewal item gets ¥, the converted show price, "/" and renewalPeriod;
        // other items get no suffix. A btnText, when present, replaces this text.
        val price = "¥" + PriceUtils.changeF2Y(sku.showPrice.toString())
        val period = if (detail.isAutoRenewalItem()) "/" + detail.renewalPeriod else ""
        // External values override the defaults, and pay ways are shown only when more than one
        // channel is supported.
        uiState.trySend(
            VipEvent.OnRequestItemSuccessEvent(
                productText = detail.external?.skuTopScript ?: sku.description.orEmpty(),
                buttonText = detail.external?.btnText ?: price + period,
                buttonRightHint = detail.external?.btnTag.orEmpty(),
                isShowPayWays = detail.supportPayChannel().size > 1,
                isAutoRenewalItem = detail.isAutoRenewalItem(),
            )
        )
        // The bottom info uses subscribePrice rather than showPrice and appears only for
        // auto-renewal items.
        if (detail.isAutoRenewalItem()) {
            uiState.trySend(
                VipEvent.ShowBottomInfoEvent(PriceUtils.changeF2Y(sku.subscribePrice.toString()), detail.renewalPeriod)
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops an unfinished load so that it emits nothing after the view model is cleared.
        fetchJob?.cancel(null)
    }
}

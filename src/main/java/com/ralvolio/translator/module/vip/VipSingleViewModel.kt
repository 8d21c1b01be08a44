package com.ralvolio.translator.module.vip

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolio.translator.CameraStateFlow
import com.ralvolio.translator.CoroutineCallbacks
import com.ralvolio.translator.CoroutineErrorHandler
import com.ralvolio.translator.CoroutineJob
import com.ralvolio.translator.CoroutineLauncher
import com.ralvolio.translator.DispatchCallbacksBlock
import com.ralvolio.translator.EventBusHelper
import com.ralvolio.translator.MainDispatchers
import com.ralvolio.translator.OnProductInfoResult
import com.ralvolio.translator.R
import com.ralvolio.translator.UiHelper
import com.ralvolio.translator.VipErrorHandler
import com.ralvolio.translator.bean.sub.SkuDetail

class VipSingleViewModel(
    app: Application,
) : AndroidViewModel(app) {

    val uiState = EventBusHelper.createStateFlow(VipEvent.ShowToastEvent())

    val actionFlow = CameraStateFlow(uiState)

    var skuDetail: SkuDetail? = null

    var isAgreed: Boolean = false

    /**
     * Kept so onCleared can cancel an unfinished product request.
     */
    var fetchJob: CoroutineJob? = null

    fun dispatch(action: VipSingleAction) {
        when (action) {
            is VipSingleAction.InitAction -> {
                // Loading is shown before the request starts. The result and error handlers both
                // report back to this view model.
                uiState.b(VipEvent.ShowLoadingEvent(true))
                val mainDispatcher = MainDispatchers.main
                val callbacks = CoroutineCallbacks().apply {
                    block = RequestProductInfoBlock(
                        source = action.source,
                        isRetry = action.isRetry,
                    )
                    onResult = OnProductInfoResult(viewModel = this@VipSingleViewModel)
                    onError = VipErrorHandler(viewModel = this@VipSingleViewModel)
                }
                fetchJob = CoroutineLauncher.launch(
                    viewModelScope,
                    CoroutineErrorHandler(callbacks),
                    0,
                    DispatchCallbacksBlock(mainDispatcher, callbacks),
                    2,
                )
            }

            is VipSingleAction.SkuPurchaseAction -> {
                // Ignored while no product detail has been loaded.
                skuDetail?.let {
                    // Choosing a SKU here counts as agreeing, so a later PurchaseAction skips the
                    // agreement dialog.
                    isAgreed = true
                    val currentPaySku = it.getCurrentPaySku(action.skuIndex)
                    if (currentPaySku != null) {
                        uiState.b(
                            VipEvent.ContinueDoPayEvent(action.skuIndex, currentPaySku, action.autoRenew)
                        )
                    } else {
                        // An index with no matching SKU shows an error toast and emits no pay
                        // event.
                        UiHelper.showToastRes(R.string.error_message)
                    }
                }
            }

            is VipSingleAction.PurchaseAction -> {
                val isCached = action.isCached
                // A cached purchase gets no detail, so nothing below runs for it.
                val localSkuDetail = if (isCached) null else skuDetail
                localSkuDetail?.let {
                    // Auto-renewal items need agreement before payment. Without it, the agreement
                    // dialog is shown instead.
                    if ((isCached || isAgreed) || !it.isAutoRenewalItem()) {
                        val currentPaySku = it.getCurrentPaySku(action.payWays)
                        if (currentPaySku != null) {
                            val payChannel = currentPaySku.payChannel
                            uiState.b(VipEvent.DoPayEvent(currentPaySku, action.page, isCached))
                        } else {
                            UiHelper.showToastRes(R.string.error_message)
                        }
                    } else {
                        uiState.b(VipEvent.ShowAgreeDialogEvent(it))
                    }
                }
            }

            is VipSingleAction.IvAgreeAction -> {
                // Holds the checkbox state that PurchaseAction checks.
                isAgreed = action.isAgree
            }

            is VipSingleAction.PayWaysSelectedAction -> {
                // 不需要改变状态
            }

            is VipSingleAction.ReloadAction -> {
                uiState.b(VipEvent.CloseEvent)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops an unfinished product request once the view model is cleared.
        fetchJob?.cancel(null)
    }
}

/*
 * Waits through CoroutineDelay, formats the sku's subscribe price with formatCents, and passes a
 * ShowBottomInfoEvent with the renewal period to uiState.b.
 */
package com.ralvolio.translator.module.vip

import com.ralvolio.translator.CoroutineDelay
import com.ralvolio.translator.bean.sub.SkuDetail
import com.ralvolio.translator.formatCents

class SkuPriceEmitter(private val viewModel: VipSingleViewModel, private val detail: SkuDetail) {

    suspend fun emit() {
        CoroutineDelay.delay(10L)
        val formattedPrice = formatCents(detail.sku.getSubscribePrice().toString())
        viewModel.uiState.b(VipEvent.ShowBottomInfoEvent(formattedPrice, detail.getRenewalPeriod()))
    }
}

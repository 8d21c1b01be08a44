/*
 * Error callback for the VIP screen: it ignores the throwable, then sends a ShowLoading(false)
 * event followed by ShowWaitingEvent through the view model's uiState.
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.vip.VipEvent
import com.ralvolio.translator.module.vip.VipSingleViewModel

class VipErrorHandler(val vipViewModel: VipSingleViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val state = vipViewModel.uiState
        state.trySend(VipEvent.ShowLoading(false))
        state.trySend(VipEvent.ShowWaitingEvent)
    }
}

package com.ralvolio.translator

import com.base.subscribe.PaySdkManager
import com.tools.pay.PaySdk

/**
 * Run when the user confirms the cancel-auto-renewal dialog of the renewal page (StartFragment):
 * cancels the renewal on the channel the page shows (Huawei where Huawei pay is supported, as
 * SubscribeInfoUpdater queries it), then shows the renewal state again.
 */
class ScreenLaunchBlock(private val host: StartFragment) {

    suspend fun run() {
        if (!PaySdkManager.isSupportHuaweiPay()) {
            PaySdk.cancelSubscribe()
        } else {
            PaySdk.cancelSubscribe(5)
        }
        SubscribeInfoUpdater(host).update()
    }
}

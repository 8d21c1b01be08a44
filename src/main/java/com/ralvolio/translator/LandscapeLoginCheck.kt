/*
 * Waits a fixed time, then, only for a user who is not logged in, sets the bottom-button flag from
 * the pay-support check and starts one-key login for the activity.
 */
package com.ralvolio.translator

import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.ralvolio.translator.module.landscapescreenshow.LandscapeScreenShowActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LandscapeLoginCheck(private val waitMillis: Long, private val activity: LandscapeScreenShowActivity) {

    suspend fun checkUserEntitlement() {
        // 在IO调度器上等待指定时长
        withContext(Dispatchers.IO) { delay(waitMillis) }
        // A logged-in user gets nothing after the wait.
        if (!UserManager.isLogin()) {
            if (PaySdkManager.isSupportHuaweiPay()) {
                NativeHelper.showBottomButton(true)
            } else {
                NativeHelper.showBottomButton(false)
            }
            NativeHelper.oneKeyLogin(activity, AppLoginCallback(activity))
        }
    }
}

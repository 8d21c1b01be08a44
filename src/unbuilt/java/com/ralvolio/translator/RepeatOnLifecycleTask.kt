/*
 * Every time the activity reaches RESUMED, passes the activity's backPressCallback to
 * AnalyticsTracker.schedule with the key looper_token and 3000L; run suspends until the lifecycle
 * is destroyed.
 */
package com.ralvolio.translator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralvolio.translator.module.vip.VipSingleItemActivity

class RepeatOnLifecycleTask(private val activity: VipSingleItemActivity) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED){
            AnalyticsTracker.schedule("looper_token", 3000L, activity.backPressCallback)
        }

    }
}

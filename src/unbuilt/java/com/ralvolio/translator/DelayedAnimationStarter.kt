/*
 * Waits one second, then starts the VIP screen's translation animator if it exists.
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.vip.VipSingleItemActivity

class DelayedAnimationStarter(
    private val activity: VipSingleItemActivity
) {
    suspend fun start() {
        CoroutineDelay.delay(1000L)
        activity.translationAnimator?.start()
    }
}

/*
 * Opens the main screen at most once: compareAndSet on the activity's launched flag lets only the
 * first caller through.
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.splash.SplashActivity

/**
 * Splash阶段的导航逻辑：保证只跳转一次主页面。
 */
class SplashNavigateCoroutine(private val activity: SplashActivity) {

    suspend fun run() {
        if (activity.launched.compareAndSet(false, true)) {
            activity.launchMain()
        }
    }
}

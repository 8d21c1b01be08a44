/*
 * Suspending SplashActivity extension whose only step is calling launchMain.
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.splash.SplashActivity

suspend fun SplashActivity.splashSuspendLambda() {
    launchMain()
}

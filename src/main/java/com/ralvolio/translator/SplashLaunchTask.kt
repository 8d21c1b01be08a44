/*
 * When invoked, starts the splash activity's suspend work on the IO dispatcher in the app-wide
 * scope and returns at once.
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashLaunchTask(private val activity: SplashActivity) : () -> Unit {

    override fun invoke() {
        AppScopes.appScope.launch(Dispatchers.IO) { activity.splashSuspendLambda() }
    }
}

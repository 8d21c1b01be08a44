/*
 * A one-argument callback that ignores its text and starts the splash startup coroutine in the
 * app-wide scope.
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.splash.SplashActivity
import kotlinx.coroutines.launch

class SplashLaunchLambda(private val activity: SplashActivity) : Function1<String, Unit> {

    override fun invoke(text: String) {
        AppScopes.appScope.launch { SplashStartupCoroutine(activity).run(this) }
    }

}

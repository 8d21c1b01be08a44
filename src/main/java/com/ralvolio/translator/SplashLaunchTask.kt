package com.ralvolio.translator

import com.ralvolio.translator.module.splash.SplashActivity

class SplashLaunchTask(private val activity: SplashActivity) : () -> Unit {

    override fun invoke() {
        // If both elements are dispatchers, the right-hand io dispatcher replaces the other in the
        // combined context.
        CoroutineLauncher.launch(
            CoroutineConfig.scope,
            context = CoroutineConfig.dispatcher + AppDispatchers.io,
            block = SplashSuspendLambda(activity)
        )
    }
}

package com.ralvolio.translator

import com.ralvolio.translator.module.splash.SplashActivity

class SplashLaunchLambda(private val activity: SplashActivity) : Function1<String, Unit> {

    override fun invoke(text: String) {
        // The text argument is ignored; each call launches on a new scope.
        CoroutineLauncher.launch(ScopeProvider.newScope(), null, 0, MainActivityEventListener(activity, null), 3)
    }

}

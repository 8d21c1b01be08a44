package com.ralvolio.translator

import kotlinx.coroutines.CoroutineScope

class AccelerateLoginPageCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws NullPointerException when authHelper has not been set.
        PhoneLoginConfig.authHelper!!.accelerateLoginPage(5000, CoroutineLauncher())
    }
}

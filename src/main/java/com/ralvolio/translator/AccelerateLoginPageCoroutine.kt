/*
 * Coroutine body that asks the shared phone-login auth helper to prepare its login page ahead of
 * time, passing 5000, and only logs the outcome.
 */
package com.ralvolio.translator

import android.util.Log
import com.mobile.auth.gatewayauth.PreLoginResultListener
import kotlinx.coroutines.CoroutineScope

class AccelerateLoginPageCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // authHelper must be set before this runs, or the !! throws NullPointerException.
        PhoneLoginConfig.authHelper!!.accelerateLoginPage(5000, object : PreLoginResultListener {
            override fun onTokenSuccess(vendor: String) {
                Log.d("PhoneLoginHelper", "accelerateLoginPage success: $vendor")
            }

            override fun onTokenFailed(vendor: String, result: String) {
                Log.e("PhoneLoginHelper", "accelerateLoginPage failed: $vendor $result")
            }
        })
    }
}

// Stand-in for com.tools.pay.platform.HWA of the maker's billing library com.tools.pay: its bridge to Huawei
// IAP and Huawei account sign-in. No Huawei services exist here: results are handed on as they come, and a
// Huawei sign-in always ends in an error, so the user stays signed out.
package com.tools.pay.platform

import android.app.Activity
import android.util.Log
import com.huawei.hms.iap.entity.IsEnvReadyResult
import com.huawei.hms.iap.entity.StartIapActivityResult
import com.huawei.hms.support.account.result.AuthAccount
import com.tools.pay.LoginListener

object HWA {
    private const val TAG = "HWA"
    private const val CODE_LOGIN_FAILED = -1

    /** The IAP page would open from the result; there is no Huawei IAP here to open. */
    @JvmStatic
    fun handleStartIapResult(activity: Activity, result: StartIapActivityResult) {
        Log.d(TAG, "handleStartIapResult: no Huawei IAP here")
    }

    @JvmStatic
    fun handleEnvReadyResult(callback: (Any?) -> Unit, result: IsEnvReadyResult) {
        callback(result)
    }

    @JvmStatic
    fun notifyFailure(callback: (Exception) -> Unit, e: Exception) {
        callback(e)
    }

    /** The account would be exchanged for a user at the maker's server, which is not here. */
    @JvmStatic
    fun onAuthSuccess(activity: Activity, listener: LoginListener, account: AuthAccount?) {
        listener.onError(CODE_LOGIN_FAILED, "HUAWEI ID sign-in is not available here", "no Huawei account service here")
    }
}

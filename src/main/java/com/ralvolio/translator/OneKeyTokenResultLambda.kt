/*
 * Handles the one-key login token result by its response code. A code of 200 reports success. Any
 * other non-null code reports failure with that code and its message text. A null result, message
 * or code reports a network failure with fixed "-1" values. Both failure paths open the SMS login
 * page, and all three paths close the one-key login page.
 */
package com.ralvolio.translator

import android.app.Activity
import android.util.Log
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.PlNoteLoginActivity

/**
 * Handles the one-key login token result: reports success, or reports the failure
 * and falls back to the SMS login page.
 */
class OneKeyTokenResultLambda(
    private val activity: Activity) : Function1<OneKeyLoginResultBean?, Unit> {
    override operator fun invoke(it: OneKeyLoginResultBean?) {
        Log.d("PhoneLoginHelper", "成功 = $it")
        if (it?.message?.code == 200) {
            Log.d("PhoneLoginHelper", "onTokenSuccess onSuccess and refresh")
            PhoneLoginHelper.mPlCallback?.onSuccess("one_key_login")
            PhoneLoginConfig.authHelper?.quitLoginPage()
        } else if (it?.message?.code != null) {
            Log.d("PhoneLoginHelper", "onTokenSuccess onSuccess fail ${it.message}")
            PhoneLoginHelper.mPlCallback?.onFail(
                "one_key_login",
                it.message?.code.toString(),
                it.message?.messageInfo.toString(),
                ""
            )
            PlNoteLoginActivity.openLogin(activity)
            PhoneLoginConfig.authHelper?.quitLoginPage()
        } else {
            Log.d("PhoneLoginHelper", "onTokenSuccess onSuccess fail NET_ERR_CODE")
            PhoneLoginHelper.mPlCallback?.onFail("one_key_login", "-1", "-1", "net_err")
            PlNoteLoginActivity.openLogin(activity)
            PhoneLoginConfig.authHelper?.quitLoginPage()
        }
    }
}

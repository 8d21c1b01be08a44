package com.ralvolio.translator

import android.app.Activity
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.PlNoteLoginActivity

/**
 * Handles the one-key login token result: reports success, or reports the failure
 * and falls back to the SMS login page.
 */
class OneKeyTokenResultLambda(
    private val activity: android.app.Activity) : Function1<OneKeyLoginResultBean?, Unit> {
    override operator fun invoke(it: OneKeyLoginResultBean?) {
        Logger3.log("成功 = $it} ")
        // Only code 200 counts as success. Every branch closes the one-key login page.
        if (it?.message?.code == 200) {
            Logger3.logWithTag("PhoneLoginHelper", "onTokenSuccess onSuccess and refresh")
            PhoneLoginHelper.mPlCallback?.onSuccess("one_key_login")
            OneKeyLoginManager.authHelper?.quitLoginPage()
        } else if (it?.message?.code != null) {
            Logger3.logWithTag("PhoneLoginHelper", "onTokenSuccess onSuccess fail ${it.message}")
            PhoneLoginHelper.mPlCallback?.onFail(
                "one_key_login",
                it.message?.code.toString(),
                it.message?.messageInfo.toString(),
                ""
            )
            PlNoteLoginActivity.openLogin(activity)
            OneKeyLoginManager.authHelper?.quitLoginPage()
        } else {
            // A null result, message or code is reported as code "-1" with "net_err".
            Logger3.logWithTag("PhoneLoginHelper", "onTokenSuccess onSuccess fail NET_ERR_CODE")
            PhoneLoginHelper.mPlCallback?.onFail("one_key_login", "-1", "-1", "net_err")
            PlNoteLoginActivity.openLogin(activity)
            OneKeyLoginManager.authHelper?.quitLoginPage()
        }
    }
}

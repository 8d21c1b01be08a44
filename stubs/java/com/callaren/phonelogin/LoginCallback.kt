// Stand-in for the login callback of the maker's login library com.callaren.phonelogin (the type of
// PhoneLoginHelper.mPlCallback, set with setLoginCallBack). The app overrides onLoginSuccess, onLoginFailed and
// onOtherLoginClick; the other members are the reports the library's login flow makes: a finished one-key
// login (onSuccess, onFail) is passed on as a login result, the rest are only logged.
package com.callaren.phonelogin

import android.util.Log

open class LoginCallback {
    open fun onLoginSuccess(type: String) {
    }

    open fun onLoginFailed(type: String, code: String, reason: String, msg: String) {
    }

    /** Another sign-in (Huawei) was chosen on the login page. */
    open fun onOtherLoginClick(type: String) {
    }

    open fun onSuccess(type: String) = onLoginSuccess(type)

    open fun onFail(type: String, code: String, reason: String, msg: String) = onLoginFailed(type, code, reason, msg)

    open fun onAuthorized() = log("authorized")

    open fun onEvent(event: String) = log("event $event")

    open fun onFailure(code: String, msg: String) = log("failure $code $msg")

    open fun reportFailure(type: String, code: String, reason: String, msg: String) = log("failure $type $code $reason $msg")

    open fun onCancel(type: String) = log("cancel $type")

    /** Reports of the one-key login page under the maker's obfuscated names. */
    open fun g(type: String) = log("g $type")

    open fun i(type: String) = log("i $type")

    private fun log(message: String) {
        Log.d("PhoneLoginCallback", message)
    }
}

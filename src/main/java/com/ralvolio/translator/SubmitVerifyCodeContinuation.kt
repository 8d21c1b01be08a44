/*
 * Submits the phone number and SMS code to OneKeyLoginApi.login while a loading state is shown,
 * then reports the outcome to mPlCallback as "sms_login". Code 200 counts as success and also
 * closes the login page and the activity; anything else counts as failure.
 */
package com.ralvolio.translator

import android.util.Log
import java.util.concurrent.CancellationException
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

/**
 * 提交验证码的挂起实现
 */
suspend fun PhoneLoginHelper.submitVerifyCode(pl: PlVerifyInputFrag, mobile: String, verify: String) {
    pl.showLoading()
    val request = OneKeyLoginRequestBean()
    request.phoneNumber = mobile
    request.verifyCode = verify

    Log.d("PhoneLoginHelper", "submitVerify:" + request.phoneNumber)
    val bean = try {
        // Any exception other than cancellation becomes null here and is reported below as a network failure.
        this.mRetrofit?.create(OneKeyLoginApi::class.java)?.login(
            PhoneLoginHelper.params.appId,
            PhoneLoginHelper.params.appKey,
            "android", 8, request
        )
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working, and hideLoading is then skipped.
        throw e
    } catch (e: Exception) {
        null
    }

    // -100 in the log means there was no response or no message.
    Log.d("PhoneLoginHelper", "checkVerifyCode:" + (bean?.message?.code ?: -100))
    var mComplete = false
    if (bean != null && bean.message != null) {
        mComplete = true
        if (bean.message!!.code == 200) {
            mPlCallback?.onLoginSuccess("sms_login")
            // Errors while closing the page are ignored because success has already been reported.
            try {
                PhoneLoginConfig.authHelper?.quitLoginPage()
                pl.requireActivity().finish()
            } catch (e: Exception) {
            }
        } else {
            mPlCallback?.onLoginFailed("sms_login", bean.message!!.code.toString(), "${bean.message?.messageInfo}" , "")
        }
    }

    // Covers a null Retrofit, a failed call and a missing message, all reported as net_err.
    if (!mComplete) {
        mPlCallback?.onLoginFailed("sms_login", "-1", "net_err", "")
    }
    pl.hideLoading()
}

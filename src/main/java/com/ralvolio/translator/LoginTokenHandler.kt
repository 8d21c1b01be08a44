/*
 * Handles results from the one-key login SDK. In onTokenSuccess, code 600001 marks the
 * authorization page as shown, and code 600000 sends the token to OneKeyLoginApi on
 * AppScopes.appScope, then hands the answer to OneKeyTokenResultLambda. In onTokenFailed, code
 * 700000 goes to onCancel; any other code is reported through mPlCallback and opens
 * PlNoteLoginActivity. PhoneLoginConfig.tokenCallback links the two paths: once the page opens it
 * selects reportFailure over onFailure, and every failure clears it.
 */
package com.ralvolio.translator

import android.app.Activity
import android.util.Log
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import kotlinx.coroutines.launch

/**
 * context is cast to Activity in the token callbacks, so the wrong type throws ClassCastException
 * there.
 */
class LoginTokenHandler(
    val context: Any
) : TokenResultListener {

    override fun onTokenSuccess(result: String) {
        try {
            val tokenRet = TokenRet.fromJson(result)
            Log.d("PhoneLoginHelper", "tokenRet " + tokenRet.msg + " " + tokenRet.code)
            // Any exception while parsing or handling the result lands in the catch below, which
            // opens PlNoteLoginActivity.
            if ("600001" == tokenRet.code) {
                //拉起授权页成功
                PhoneLoginHelper.mPlCallback?.onAuthorized()
                Log.d("PhoneLoginHelper", String.format("唤起授权页成功：%s", result))
                PhoneLoginConfig.tokenCallback = true
            }
            if ("600000" == tokenRet.code) {
                //获取token成功
                Log.d("PhoneLoginHelper", "获取token成功")

                // The token is kept in mobileNumber and sent as accessToken, together with the app
                // id and key from PhoneLoginHelper.params.
                PhoneLoginConfig.mobileNumber = tokenRet.token
                val oneKeyLoginBean = OneKeyLoginRequestBean()
                oneKeyLoginBean.accessToken = PhoneLoginConfig.mobileNumber
                val api = PhoneLoginHelper.mRetrofit?.create(OneKeyLoginApi::class.java)
                if (api != null) {
                    // Casting before the launch keeps a wrong context type inside this try.
                    val activity = context as Activity
                    AppScopes.appScope.launch {
                        // A failed request is handled as no answer: reported as "net_err", then the SMS page.
                        val bean = try {
                            api.login(PhoneLoginHelper.params.appId, PhoneLoginHelper.params.appKey, "android", 7, oneKeyLoginBean)
                        } catch (e: Exception) {
                            null
                        }
                        OneKeyTokenResultLambda(activity).invoke(bean)
                    }
                }
                // This runs right after launching, not when the request ends, so the listener is
                // cleared while the login call may still be pending.
                PhoneLoginConfig.authHelper?.setAuthListener(null)
            }
        } catch (e: Exception) {
            Log.e("PhoneLoginHelper", "onTokenSuccess catch Exception " + e.message)
            e.printStackTrace()
            PlNoteLoginActivity.launchLoginActivity(context as Activity)
        }
    }

    override fun onTokenFailed(result: String) {
        Log.e("PhoneLoginHelper", "onTokenFailed\uFF1A" + result)

        //隐藏loading
        PhoneLoginConfig.authHelper?.hideLoginLoading()
        try {
            val tokenRet = TokenRet.fromJson(result)
            // A null parse result gives code "-2" and an empty message below. Code 700000 goes to
            // onCancel instead of any failure report.
            if ("700000" != tokenRet?.code) {
                // Once 600001 has been seen, the code fills both code arguments of reportFailure.
                if (PhoneLoginConfig.tokenCallback) {
                    PhoneLoginHelper.mPlCallback?.reportFailure(
                        "one_key_login",
                        tokenRet?.code ?: "-2",
                        tokenRet?.code ?: "-2",
                        tokenRet?.msg ?: ""
                    )
                } else {
                    PhoneLoginHelper.mPlCallback?.onFailure(tokenRet?.code ?: "-2", tokenRet?.msg ?: "")
                }
                PlNoteLoginActivity.launchLoginActivity(context as Activity)
            } else {
                PhoneLoginHelper.mPlCallback?.onCancel("one_key_login")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("PhoneLoginHelper", "onTokenFailed catch Exception：" + e.message)
            PlNoteLoginActivity.launchLoginActivity(context as Activity)
        }
        //重置tokenCallback
       PhoneLoginConfig.tokenCallback = false
       // These steps follow both the normal path and the catch, so the next attempt starts with
       // tokenCallback false, after quitLoginPage and with no listener set.
       PhoneLoginConfig.authHelper?.quitLoginPage()
       PhoneLoginConfig.authHelper?.setAuthListener(null)
    }
}

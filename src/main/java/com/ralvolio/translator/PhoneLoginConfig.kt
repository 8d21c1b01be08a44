/*
 * Keeps shared one-key phone login state in a companion object and decides when to start
 * accelerated login-page preparation. uiConfig reads strings and drawables when the companion
 * initializes, so PhoneLoginHelper.application must be usable by then. preFetchNumber reads
 * isLogined, preGotNumState and tokenJson, and moves preGotNumState to STATE_PRE_GOTTEN before
 * launching AccelerateLoginPageCoroutine on IO, so a repeated call does not launch a second one.
 */
package com.ralvolio.translator

import android.text.TextUtils
import android.util.Log
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class PhoneLoginConfig {
    companion object {
        var authHelper: PhoneNumberAuthHelper? = null
        /** Set once the auth page has shown: later token failures are reported with reportFailure. */
        var tokenCallback: Boolean = false
        var loginListener: TokenResultListener? = null
        var mobileNumber: String? = null
        var isPreFetching: Boolean = false

    var tokenState: ThemeParam = ThemeParam(-1)
    /** 一键登录页面的文案与图片配置 */
    val uiConfig: OneKeyUiBean = OneKeyUiBean(
        UiUtils.getStringRes(R.string.str_pl_str_protocol),
        UiUtils.getStringRes(R.string.str_pl_privacy_policy),
        UiUtils.getStringRes(R.string.str_pl_phone_one_key_login),
        UiUtils.getStringRes(R.string.str_pl_code_login_title),
        PhoneLoginHelper.application.resources.getDrawable(R.drawable.ic_pl_sms_login),
        UiUtils.getStringRes(R.string.str_pl_verify_dialog_title),
        UiUtils.getStringRes(R.string.str_pl_one_key_login_agree),
        PhoneLoginHelper.application.resources.getDrawable(R.drawable.pl_shape_second_dialog_cancel_bg),
        UiUtils.getStringRes(R.string.str_pl_one_key_login_cancel)
    )
        /**
         * Starts as true, so non-accelerate calls to preFetchNumber return early until this is
         * cleared.
         */
        var isLogined: Boolean = true
        const val STATE_PRE_GOTTEN: Int = 1
        const val STATE_GOTTEN: Int = 2
        /**
         * Starts at 0; any value other than STATE_PRE_GOTTEN or STATE_GOTTEN lets preFetchNumber
         * start a prefetch.
         */
        var preGotNumState: Int = 0

        var tokenJson: String = ""
        /**
     * 加速一键登录：尚未预取号且已有 token 结果时启动预取
     */
    @JvmStatic
     fun preFetchNumber(fromAccelerate: Boolean) {
        try {
            // For example, isLogined true with fromAccelerate false returns here.
            if (isLogined && !fromAccelerate) {
                Log.d("PhoneLoginHelper", "accelerateOneKeyLogin isLogined")
                return
            }

            if (preGotNumState != STATE_PRE_GOTTEN && preGotNumState != STATE_GOTTEN) {
                if (TextUtils.isEmpty(tokenJson)) {
                    Log.d("PhoneLoginHelper", "accelerateOneKeyLogin mTokenJson = null")
                    return
                }
                // Only this result code starts the prefetch; any other leaves preGotNumState
                // unchanged so a later call can retry, and malformed tokenJson throws into the
                // catch below.
                if ("600024" == TokenRet.fromJson(tokenJson).code) {
                    preGotNumState = STATE_PRE_GOTTEN
                    // AccelerateLoginPageCoroutine runs on IO in the app scope.
                    AppScopes.appScope.launch(Dispatchers.IO) { AccelerateLoginPageCoroutine().invoke(this) }
                }
            } else {
                Log.d("PhoneLoginHelper", "accelerateOneKeyLogin mHasPreGotNum = $preGotNumState")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    }

}

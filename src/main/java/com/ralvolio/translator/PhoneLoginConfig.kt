package com.ralvolio.translator

import android.text.TextUtils
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.model.TokenRet

abstract class PhoneLoginConfig {
    companion object {
        var authHelper: PhoneNumberAuthHelper? = null
        /**token结果监听器 */
        var tokenCallback: TokenResultHandler? = null
        var loginListener: PhoneLoginHelper2? = null
        var mobileNumber: String? = null
        var isPreFetching: Boolean = false

    var tokenState: ThemeParam = ThemeParam(-1)
    /** 一键登录页面的文案与图片配置 */
    val uiConfig: OneKeyUiBean = OneKeyUiBean(
        leftProtocol = R.string.str_pl_str_protocol.getStringRes(),
        rightProtocol = R.string.str_pl_privacy_policy.getStringRes(),
        description = R.string.str_pl_phone_one_key_login.getStringRes(),
        loginButtonText = R.string.str_pl_code_login_title.getStringRes(),
        loginButtonImage = PhoneLoginHelper.application.resources.getDrawable(R.drawable.ic_pl_sms_login),
        dialogTitleText = R.string.str_pl_verify_dialog_title.getStringRes(),
        dialogAgreeButtonText = R.string.str_pl_one_key_login_agree.getStringRes(),
        dialogCancelButtonImage = PhoneLoginHelper.application.resources.getDrawable(R.drawable.pl_shape_second_dialog_cancel_bg),
        dialogCancelButtonText = R.string.str_pl_one_key_login_cancel.getStringRes()
    )
        var isLogined: Boolean = true
        const val STATE_PRE_GOTTEN: Int = 1
        const val STATE_GOTTEN: Int = 2
        /**
         * 0 means not fetched. STATE_PRE_GOTTEN and STATE_GOTTEN both stop preFetchNumber from
         * starting another prefetch.
         */
        var preGotNumState: Int = 0

        var tokenJson: String = ""
        /**
     * 加速一键登录：尚未预取号且已有 token 结果时启动预取
     */
    @JvmStatic
     fun preFetchNumber(fromAccelerate: Boolean) {
        try {
            // When already logged in, only calls with fromAccelerate true continue.
            if (isLogined && !fromAccelerate) {
                Logger3.d("PhoneLoginHelper", "accelerateOneKeyLogin isLogined")
                return
            }

            // Prefetch starts at most once per state: after it is marked STATE_PRE_GOTTEN, later
            // calls only log.
            if (preGotNumState != STATE_PRE_GOTTEN && preGotNumState != STATE_GOTTEN) {
                // Without a stored token result there is no code to check, so nothing starts.
                if (TextUtils.isEmpty(tokenJson)) {
                    Logger3.d("PhoneLoginHelper", "accelerateOneKeyLogin mTokenJson = null")
                    return
                }
                // Only code 600024 triggers the prefetch. Other codes leave preGotNumState
                // unchanged, so a later call can try again.
                if ("600024" == TokenRet.fromJson(tokenJson).code) {
                    // The state is set before the launch so that concurrent or repeated calls take
                    // the logging branch.
                    preGotNumState = STATE_PRE_GOTTEN
                    // AccelerateLoginPageCoroutine runs on IO in a newly created default scope.
                    CoroutineLauncher.launch(
                        CoroutineScopes.createDefaultScope(),
                        CoroutineDispatchers.IO,
                        0,
                        AccelerateLoginPageCoroutine(null),
                        2
                    )
                }
            } else {
                Logger3.d("PhoneLoginHelper", "accelerateOneKeyLogin mHasPreGotNum = $preGotNumState")
            }
        } catch (e: Exception) {
            // Any exception, including one from parsing tokenJson, is printed and not rethrown.
            e.printStackTrace()
        }
    }
    }

}

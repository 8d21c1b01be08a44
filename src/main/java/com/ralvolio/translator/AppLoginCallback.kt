/*
 * Reacts to phone-login outcomes for the given activity. On success it shows a toast, then updates
 * payment and user state inside the activity's lifecycle scope. On failure it maps the code and
 * reason to a message. The alternate-login button closes the phone login page and starts a
 * separate sign-in through PaySdkManager.loginHuaWei.
 */
package com.ralvolio.translator

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.callaren.phonelogin.LoginCallback
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import kotlinx.coroutines.launch

class AppLoginCallback(private val activity: FragmentActivity) : LoginCallback() {

    override fun onLoginSuccess(type: String) {
        // lifecycleScope ties this work to the activity, so it is cancelled if the activity is
        // destroyed first.
        activity.lifecycleScope.launch {
            Toast.makeText(activity, R.string.str_login_success_toast, Toast.LENGTH_SHORT).show()
            PaySdk.onLoginSuccess()
            UserManager.queryUser()
        }
    }

    override fun onLoginFailed(type: String, code: String, reason: String, msg: String) {
        super.onLoginFailed(type, code, reason, msg)
        // One-key login failures always show the old-protocol hint, whatever code or reason
        // arrives.
        if (type == "one_key_login") {
            ToastUtil.showToastResText(R.string.str_old_protocol_login_tips)
        } else {
            // Code and reason are joined with an underscore, e.g. code "300" and reason "H3017"
            // become "300_H3017" and select user_not_exist. Any unmatched pair falls back to the
            // generic failure text.
            val errorMessage = when ("${code}_$reason") {
                "401_H4002" -> R.string.str_net_error_other
                "300_H3017" -> R.string.user_not_exist
                "-1_net_err" -> R.string.no_net_work
                else -> R.string.login_fail_toast
            }
            ToastUtil.showToastResText(errorMessage)
        }
    }

    override fun onOtherLoginClick(type: String) {
        PhoneLoginHelper.closeLoginPage()
        PaySdkManager.loginHuaWei(activity, object : LoginListener {
            override fun onStart() {
            }

            override fun onSuccess(user: User?) {
                // A null user is ignored. Here the user info is stored before
                // PaySdk.onLoginSuccess, whereas the phone-login path queries the user afterwards.
                user?.let {
                    activity.lifecycleScope.launch {
                        Toast.makeText(activity, R.string.str_login_success_toast, Toast.LENGTH_SHORT).show()
                        UserManager.updateUserInfo(it)
                        PaySdk.onLoginSuccess()
                    }
                }
            }

            override fun onError(errorCode: Int, messageInfo: String, message: String) {
                ToastUtil.showToastResText(R.string.login_fail_toast)
            }
        })
    }
}

/*
 * Implements LoginListener for WxLoginActivity with empty bodies, so start, success and error
 * callbacks are accepted and ignored.
 */
package com.ralvolio.translator

import com.ralvolio.translator.login.WxLoginActivity
import com.tools.pay.LoginListener
import com.tools.pay.entity.User

internal class WxLoginListener(
    private val activity: WxLoginActivity
) : LoginListener {

    override fun onStart() {
    }

    override fun onSuccess(user: User?) {
    }

    override fun onError(code: Int, message: String, body: String) {
    }
}

/*
 * Logs the user out through UserManager and returns its result. Only on success does it call
 * PhoneLoginHelper.accelerateOneKeyLogin, and the second variant calls PaySdk.clearAll first.
 */
package com.ralvolio.translator

import com.base.subscribe.UserManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.PaySdk

object LogoutHelper {
    suspend fun logout(): Boolean {
        val result = UserManager.logout()
        if (result) {
            PhoneLoginHelper.accelerateOneKeyLogin()
        }
        return result
    }

    suspend fun logoutAndClearPay(): Boolean {
        val result = UserManager.logout()
        if (result) {
            // Pay data is cleared only after a successful logout, so a failed logout keeps it.
            PaySdk.clearAll()
            PhoneLoginHelper.accelerateOneKeyLogin()
        }
        return result
    }
}

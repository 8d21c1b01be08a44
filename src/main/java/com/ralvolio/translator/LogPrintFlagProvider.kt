/*
 * Exposes PhoneLoginHelper.isLogPrint() as a no-argument function, evaluated anew on every call.
 */
package com.ralvolio.translator

import com.callaren.phonelogin.PhoneLoginHelper

object LogPrintFlagProvider : () -> Any? {

    override fun invoke(): Any? {
        return PhoneLoginHelper.isLogPrint()
    }
}

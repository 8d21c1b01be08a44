/*
 * Exposes PhoneLoginHelper.params.d as a no-argument function, read afresh on every call.
 */
package com.ralvolio.translator

import com.callaren.phonelogin.PhoneLoginHelper

object LoginParamsProvider : () -> Any? {

    override fun invoke(): Any? {
        return PhoneLoginHelper.params.d
    }
}

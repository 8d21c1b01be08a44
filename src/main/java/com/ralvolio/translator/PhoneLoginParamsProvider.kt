/*
 * Supplier function that returns whatever PhoneLoginHelper.params currently holds, which may be
 * null.
 */
package com.ralvolio.translator

import com.callaren.phonelogin.PhoneLoginHelper

object PhoneLoginParamsProvider : () -> Any? {
    override fun invoke(): Any? {
        return PhoneLoginHelper.params.value
    }
}

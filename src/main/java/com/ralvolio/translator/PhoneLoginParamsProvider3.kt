package com.ralvolio.translator

import com.callaren.phonelogin.PhoneLoginHelper

object PhoneLoginParamsProvider3 : () -> Any? {

    /**
     * Reads paramValue on every call, so it reflects the current params.
     */
    override fun invoke(): Any? {
        return PhoneLoginHelper.params.paramValue
    }
}

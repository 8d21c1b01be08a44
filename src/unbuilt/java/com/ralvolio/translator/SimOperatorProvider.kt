package com.ralvolio.translator

import android.content.Context
import android.telephony.TelephonyManager
import com.callaren.phonelogin.PhoneLoginHelper

object SimOperatorProvider : () -> String {

    // Returns the SIM operator code, or "0" when it cannot be read.
    override fun invoke(): String {
        // Reading value forces the lazy instance to initialize before the telephony query, and the
        // result is discarded.
        ServiceLocator.lazyInstance.value
        val telephonyManager = PhoneLoginHelper.application
            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return try {
            telephonyManager.simOperator
        } catch (e: Exception) {
            "0"
        }
    }
}

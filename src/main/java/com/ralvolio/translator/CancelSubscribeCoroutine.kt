/*
 * Cancels the current subscription through the pay SDK and reports whether it succeeded.
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.multiple.ManageAutoRenewalActivity
import com.tools.pay.PaySdk

suspend fun ManageAutoRenewalActivity.cancelSubscribeCoroutine(): Boolean {
    val baseResponse = PaySdk.cancelSubscribe()
    val message = baseResponse?.message
    // A missing response or a response without a message counts as failure; otherwise the
    // message's own success flag is returned.
    return if (message == null) {
        false
    } else {
        val success = message.isSuccess()
        simpleClassName
        message.code
        message.messageInfo
        success
    }
}

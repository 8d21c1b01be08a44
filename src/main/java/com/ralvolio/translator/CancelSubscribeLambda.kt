/*
 * Cancels the fragment's subscription through PaySdk using its renewalState and relabels the
 * cancel button with str_close when the result message reports success. It reloads the fragment's
 * data in every case.
 */
package com.ralvolio.translator

import com.base.subscribe.R
import com.tools.pay.PaySdk
import kotlinx.coroutines.CoroutineScope

class CancelSubscribeLambda(private val binder: AutoRenewalFragment) {


    suspend fun invoke(scope: CoroutineScope) {
        val cancelSubscribe = PaySdk.cancelSubscribe(binder.renewalState)
       val message= cancelSubscribe?.message

        val success = cancelSubscribe?.message!=null&&message?.isSuccess()==true
        if (success) {
            binder.binding?.run {
                cancelView?.setText(R.string.str_close)
            }
        }
        binder.loadDataOnce()

    }
}

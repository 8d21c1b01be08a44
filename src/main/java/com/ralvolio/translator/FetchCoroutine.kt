package com.ralvolio.translator

import com.tools.pay.PaySdk
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the billing library whether an auto-renewal is running and reports the answer to callback.
 */
class FetchCoroutine(private val callback: (Boolean) -> Unit) {
    suspend fun invoke(scope: CoroutineScope) {
        callback(PaySdk.querySubscribeInfo()?.renewalStatus == 1)
    }
}

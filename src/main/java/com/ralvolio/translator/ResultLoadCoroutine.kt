/*
 * Queries subscription info for types 5, 1 and 7 concurrently and keeps the highest-priority type
 * whose renewalStatus is 1. It then reports that info and its type number through callback.
 */
package com.ralvolio.translator

import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ResultLoadCoroutine(
    private val callback: (SubscribeInfo?, Int) -> Unit
) {
    suspend fun load(scope: CoroutineScope) {
        try {
            // Each async starts at once in the given scope, so the three queries overlap. The
            // awaits only collect the results in order.
            val fiveDeferred = scope.async { PaySdk.querySubscribeInfo(5) }
            val oneDeferred = scope.async { PaySdk.querySubscribeInfo(1) }
            val sevenDeferred = scope.async { PaySdk.querySubscribeInfo(7) }

            val fiveInfo = fiveDeferred.await()
            val oneInfo = oneDeferred.await()
            val sevenInfo = sevenDeferred.await()

            // A null result counts as not renewing. For example, if 5 and 1 are renewing and 7 is
            // null, the callback gets (fiveInfo, 5).
            val hasFiveActive = fiveInfo?.renewalStatus == 1
            val hasSevenActive = sevenInfo?.renewalStatus == 1
            val hasOneActive = oneInfo?.renewalStatus == 1

            val resultInfo: SubscribeInfo?
            val subscriptionId: Int

            // Type 7 wins over 5, 5 over 1; -1 when nothing is renewing
            if (hasSevenActive) {
                resultInfo = sevenInfo
                subscriptionId = 7
            } else if (hasFiveActive) {
                resultInfo = fiveInfo
                subscriptionId = 5
            } else if (hasOneActive) {
                resultInfo = oneInfo
                subscriptionId = 1
            } else {
                resultInfo = null
                subscriptionId = -1
            }

            callback(resultInfo, subscriptionId)
        } catch (e: Throwable) {
            callback(null, -1)
        }
    }
}

/*
 * Reports a subscription as renewed only when PaySdk returns renewalStatus 1.
 */
package com.ralvolio.translator

import com.tools.pay.PaySdk

/**
 * 订阅状态查询
 */
class SubscriptionStatusQuery {
    suspend fun isRenewed(): Boolean {
        return PaySdk.querySubscribeInfo()?.renewalStatus == 1
    }
}

package com.ralvolio.translator

import com.tools.pay.PayPush

/**
 * Suspend wrapper that returns PayPush.getUnReadCount().
 */
class UnReadCountLambda : suspend () -> Int {
    override suspend fun invoke(): Int {
        return PayPush.getUnReadCount()
    }
}

package com.ralvolio.translator

import com.tools.pay.PayPush

/**
 * Suspend wrapper that returns PayPush.getUnReadCount() as an untyped result.
 */
class UnReadCountLambda : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return PayPush.getUnReadCount()
    }
}

/*
 * A continuation for SafeFlowCollector2.collectSafely built on the standard library's internal
 * ContinuationImpl, which the file-level suppression allows. Its fields hold state across
 * suspension. On resume it stores the Result, marks label and re-enters collectSafely with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralvolio.translator

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation(
    private val owner: SafeFlowCollector2<Any?>, completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var pending: PendingContinuation? = null
    var source: SafeFlowCollector2<Any?>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // 置最高位，标记本次为恢复调用
        this.label = label or Int.MIN_VALUE
        return owner.collectSafely(this)
    }

}

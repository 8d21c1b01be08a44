/*
 * Continuation state for LoginCallback.awaitCallback. On resumption it keeps the result, sets the
 * label's sign bit and calls awaitCallback again with this state and two null arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralvolio.translator

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class CoroutineStateImpl<T>(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var ref: Ref.ObjectRef<*>? = null

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return LoginCallback.awaitCallback(this, null, null)
    }
}

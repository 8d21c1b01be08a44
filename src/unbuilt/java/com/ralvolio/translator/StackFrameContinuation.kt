/*
 * Coroutine that completes by resuming a held continuation, converting the value with
 * IoUtil.toResult each time. resumeWithValue resumes through the continuation's interceptor via
 * ResumeHelper.resumeCancellable, while resumeWithResult resumes it directly. It reports itself as
 * cancellable and exposes the held continuation as its caller frame for stack traces.
 */
package com.ralvolio.translator

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.JvmField

open class StackFrameContinuation<T> constructor(@JvmField val continuation: Continuation<T>,
                                                 context: CoroutineContext) :
    EventLoopCoroutine<T>(context, true), CoroutineStackFrame {

    final override fun isCancellable(): Boolean {
        return true
    }

    /**
     * intercepted() sends the resume through the continuation's dispatcher, unlike the direct
     * resumeWith in resumeWithResult.
     */
    override fun resumeWithValue(value: Any?) {
        ResumeHelper.resumeCancellable(
            this.continuation.intercepted(),
            IoUtil.toResult(value),
            null
        )
    }

    final override fun getCallerFrame(): CoroutineStackFrame? {
        // This is null when the held continuation is not a stack frame, which ends the caller
        // chain.
        return this.continuation as? CoroutineStackFrame
    }

    final override fun getStackTraceElement(): StackTraceElement? {
        return null
    }

    override fun resumeWithResult(value: Any?) {
        this.continuation.resumeWith(IoUtil.toResult(value))
    }
}

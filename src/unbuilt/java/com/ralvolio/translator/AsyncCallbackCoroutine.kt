/*
 * Runs a SuspendCallbackInvoker built on the binding within the given coroutine context. When that
 * run produces a non-null result, the result is passed to the binding's contentView, which is
 * treated as a one-argument callback; a null contentView is skipped.
 */
package com.ralvolio.translator

import kotlin.coroutines.CoroutineContext

suspend fun CoroutineScopeHolder.asyncCallback(coroutineContext: CoroutineContext,
                                               viewHolder1: ConstraintRecyclerBinding) {

    val holder1 = SuspendCallbackInvoker(viewHolder1, null)

    val result = CoroutineBuilders.runWithContext(holder1, coroutineContext)
    if (null != result) {
        val contentView = viewHolder1.contentView as Function1<Any, Unit>?
        if (contentView != null) {
            contentView.invoke(result)
        }
    }
}

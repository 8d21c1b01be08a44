/*
 * Fold step over a ThreadState: each ThreadElement applies its thread value, and its returned old
 * value and itself are stored at the next index, which restoreThreadContext later walks in
 * reverse.
 */
package com.ralvolio.translator

import kotlin.coroutines.CoroutineContext

internal object ThreadStateUpdater : (ThreadState, CoroutineContext.Element) -> ThreadState {
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is ThreadElement<*>) {
            @Suppress("UNCHECKED_CAST")
            val threadElement = element as ThreadElement<Any?>
            //更新线程上下文，并记录旧值以便之后还原
            val oldValue = threadElement.updateThreadContext(state.context)
            val i = state.i
            state.values[i] = oldValue
            state.i = i + 1
            state.elements[i] = threadElement
        }
        return state
    }
}

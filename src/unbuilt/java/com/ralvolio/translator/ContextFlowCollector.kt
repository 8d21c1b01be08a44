/*
 * Wraps a FlowCollector so each emitted value reaches the wrapped collector through
 * FlowContextHelper.withContextUndispatched in the given context. The thread context elements are
 * computed once, at construction, and reused for every emit.
 */
package com.ralvolio.translator

import kotlin.coroutines.CoroutineContext

class ContextFlowCollector<T>(
    collector: FlowCollector<T>,
    val context: CoroutineContext
) : FlowCollector<T> {
    class EmitBlock<T>(private val collector: FlowCollector<T>) : (suspend (T) -> Unit) {
        override suspend fun invoke(ta: T) {
            collector.emit(ta)
        }
    }

    val threadContextState = ThreadContextHelper.threadContextElements(context)
    val collectorBlock = EmitBlock(collector)

    override suspend fun emit(value: T) {
        FlowContextHelper.withContextUndispatched(context, value, threadContextState, collectorBlock)
    }
}

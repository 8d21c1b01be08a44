package com.ralvolio.translator

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.JvmField

/**
 * Base class for channel flows that produce their values by collecting an [upstream] flow.
 */
abstract class ChannelFlowTransform<S, T>(
    @JvmField val upstream: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * Collects the upstream flow into the given [collector].
     */
    abstract suspend fun collectImpl(collector: FlowCollector<T>)

    /**
     * For capacity -3, the fast paths below avoid creating a channel. Any other capacity goes
     * through the channel path.
     */
    final override suspend fun collect(collector: FlowCollector<T>) {
        // -3 marks an optional channel: collect directly where the context allows it
        if (capacity == -3) {
            val collectContext = coroutineContext
            val newContext = collectContext + context // compute resulting context
            if (newContext == collectContext) // context does not change
                return collectImpl(collector) // can use original collector
            // context does change, but the dispatcher stays the same => run undispatched in the new context
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // Collectors of these two types are used as they are. Any other collector is
                // wrapped together with the caller's context.
                val collectorSafe = if (collector is FlowCollectorAdapter<*> || collector is SafeFlowCollector<*>) {
                    collector
                } else {
                    ContextFlowCollector(collector, collectContext)
                }
                // The dispatcher is unchanged, so collectImpl runs in newContext without a
                // dispatch.
                return ResponseIntegerConverter.runUndispatched(newContext, collectorSafe, initialThreadState(newContext)) {
                    collectImpl(it)
                }
            }
        }
        // general case, create actual flow
        return super.collect(collector)
    }

    /**
     * On the channel path, upstream values are sent into the producer scope.
     */
    final override suspend fun produceImpl(scope: ProducerScope<T>) = collectImpl(FlowCollectorAdapter(scope))

    /**
     * Gives the upstream's text, then " -> ", then the base description.
     */
    final override fun toString(): String = "$upstream -> ${super.toString()}"
}

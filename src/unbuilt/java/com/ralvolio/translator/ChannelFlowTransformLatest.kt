/*
 * Flow operator that runs transform for each upstream value and drops work for values that a newer
 * one has replaced. flowCollect opens a scope and collects upstream through
 * ChannelFlowTransformCollector, which keeps one job reference across all emissions.
 */
package com.ralvolio.translator

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

internal class ChannelFlowTransformLatest<T, R>(
    val transform: suspend FlowCollector<R>.(T) -> Unit,
    upstream: Flow<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowOperator<T, R>(upstream, context, capacity, onBufferOverflow) {
    /**
     * Fusing with a new context or new buffer settings rebuilds the operator around the same
     * transform and upstream.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<R> =
        ChannelFlowTransformLatest(transform, flow, context, capacity, onBufferOverflow)

    override suspend fun flowCollect(collector: FlowCollector<R>) {
        // Each new upstream value cancels the transform still running for the previous one
        flowScope {
            val previousJob = Ref.ObjectRef<Job?>()
            flow.collect(ChannelFlowTransformCollector(previousJob, this, this@ChannelFlowTransformLatest, collector))
        }
    }
}

package com.ralvolio.translator

import kotlin.coroutines.coroutineContext

/**
 * Runs [block] on a checked collector before collecting [upstream] into the same collector.
 */
class TransformingFlow(private val block: RunBlockSuspendLambda, private val upstream: UpstreamFlow) : Flow<Any?> {
    override suspend fun collect(p1: FlowCollector<Any?>) {
        val cont = CheckedFlowCollector(p1, coroutineContext)
        // The checked collector is released whether block succeeds or throws. Upstream then
        // collects into the unwrapped p1.
        try {
            block.invoke(cont)
        } catch (t: Throwable) {
            cont.releaseIntercepted()
            throw t
        }
        cont.releaseIntercepted()
        upstream.collect(p1)
    }
}

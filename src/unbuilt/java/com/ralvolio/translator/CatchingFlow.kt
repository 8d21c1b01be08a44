package com.ralvolio.translator

import kotlin.coroutines.coroutineContext

/**
 * Flow that runs [handler] after the upstream has been collected: with the failure
 * if the upstream threw, otherwise with `null`.
 */
class CatchingFlow(
    upstream: UpstreamFlow,
    handler: ErrorCallbackCoroutine) : Flow2<Any> {
    private val upstream: Flow2<Any> = upstream
    private val handler: suspend FlowCollector<Any>.(Throwable?) -> Unit = handler

    /**
     * The handler runs once either way. On failure it gets the exception, which is then rethrown.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            val exceptionCollector = ThrowingCollector(e)
            exceptionCollector.invokeSafely(handler, e)
            throw e
        }
        // On success the handler gets null, with the collector bound to the current context. The
        // finally block releases the wrapper even if the handler throws.
        val safeCollector = SafeFlowCollector(collector, coroutineContext)
        try {
            safeCollector.handler(null)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}

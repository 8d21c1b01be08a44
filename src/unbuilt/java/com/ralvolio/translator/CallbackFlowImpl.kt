/*
 * Backs a callback-based channel flow: the producer block runs in a ProducerScope, and create
 * returns a copy with the same block but new context, capacity and overflow settings.
 */
package com.ralvolio.translator

import kotlin.coroutines.CoroutineContext

class CallbackFlowImpl<T>(
    @JvmField val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowBuilder<T>(block, context, capacity, onBufferOverflow) {
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        CallbackFlowImpl(block, context, capacity, onBufferOverflow)

    /**
     * The block runs to completion before its channel is checked, so it must close the channel
     * itself, or collection fails with IllegalStateException.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) {
        scope.block()
        // The producer block has to close the channel itself before it returns
        if (!scope.isClosedForSend) {
            throw IllegalStateException(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details."
            )
        }
    }
}

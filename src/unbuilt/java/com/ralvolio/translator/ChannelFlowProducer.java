/*
 * A Flow whose produceFlow returns a Flow for a given coroutine context, buffer capacity and
 * overflow policy.
 */
package com.ralvolio.translator;

import kotlin.coroutines.CoroutineContext;

public interface ChannelFlowProducer<T> extends Flow<T> {
    Flow<T> produceFlow(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);
}

/*
 * Suspends until this producer closes, then runs the cleanup block. It may only be called from the
 * producer's own coroutine, whose Job is this scope. Any other caller gets IllegalStateException.
 */
package com.ralvolio.translator

import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends the current coroutine until this [ProducerScope] is closed, then runs the [block].
 */
suspend fun ProducerScope<*>.awaitClose2(block: () -> Unit): Unit =
    if (kotlin.coroutines.coroutineContext[Job] === this) {
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                invokeOnClose {
                    // Resumes the suspended caller once the channel is closed.
                    cont.resume(Unit)
                }
            }
        } finally {
            // Because it sits in finally, block also runs when the wait ends by cancellation.
            block()
        }
    } else {
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    }

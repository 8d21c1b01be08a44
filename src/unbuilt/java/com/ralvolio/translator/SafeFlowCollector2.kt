/*
 * Both methods end by throwing NullPointerException. collect first builds a SafeCollector on the
 * caller's coroutine context and releases its intercepted continuation in finally, before the
 * exception propagates.
 */
package com.ralvolio.translator

import kotlin.coroutines.coroutineContext

class SafeFlowCollector<T> : FlowCollector<T> {

    suspend fun collect() {
        val safeCollector = SafeCollector<T>(null, coroutineContext)
        try {
            throw NullPointerException()
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    override suspend fun emit(value: T) {
        throw NullPointerException()
    }
}

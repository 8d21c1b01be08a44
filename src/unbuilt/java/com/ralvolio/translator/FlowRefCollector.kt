package com.ralvolio.translator

import kotlin.jvm.internal.Ref

/**
 * Keeps only the first emitted value; the exception ends collection before a second arrives.
 */
class FlowRefCollector<T>(private val ref: Ref.ObjectRef<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        ref.element = value
        // Abort the collection once the value has been stored
        throw FlowAbortException(this)
    }
}

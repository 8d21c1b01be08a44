package com.ralvolio.translator

import kotlin.jvm.internal.Ref

// Drops values while the predicate holds, then forwards every value downstream.
class FlowDistinctEmitter<T>(
    private val seenFlag: Ref.BooleanRef,
    private val downstream: FlowCollector<T>,
    private val predicate: suspend (T) -> Boolean
) : FlowCollector<T> {

    /**
     * After the first value that fails the predicate, seenFlag stays true and the predicate is
     * never asked again. Example: predicate x < 3 on 1, 2, 5, 1 emits 5, 1.
     */
    override suspend fun emit(value: T) {
        if (seenFlag.element) {
            downstream.emit(value)
            return
        }
        if (predicate(value)) return
        seenFlag.element = true
        downstream.emit(value)
    }
}

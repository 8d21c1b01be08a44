package com.ralvolio.translator

import kotlin.jvm.internal.Ref

// Forwards values to the delegate and records any failure it throws before rethrowing it.
class ExceptionTrackingCollector<T>(
    private val delegate: q20<T>,
    private val failure: Ref.ObjectRef<Throwable>
) : q20<T> {

    override suspend fun emit(value: T) {
        try {
            delegate.emit(value)
        } catch (e: Throwable) {
            // The failure is recorded before rethrowing so the owner of failure can see what the
            // delegate threw.
            failure.element = e
            throw e
        }
    }
}

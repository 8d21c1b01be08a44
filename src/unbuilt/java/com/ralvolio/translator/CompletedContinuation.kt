/*
 * Holds a result together with an optional cancelHandler, onCancellation, idempotentResume and
 * cancelCause, all defaulting to null; equality compares all five fields.
 */
package com.ralvolio.translator

internal data class CompletedContinuation(
        @JvmField val result: Any?,
        @JvmField val cancelHandler: CancellableContinuation2? = null,
        @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
        @JvmField val idempotentResume: Any? = null,
        @JvmField val cancelCause: Throwable? = null
)

/*
 * Pairs a result value with a handler to run on cancellation.
 */
package com.ralvolio.translator

internal data class CompletedWithCancellation(
    @JvmField
    val result: Any?,
    @JvmField
    val onCancellation: ((cause: Throwable) -> Unit)
)

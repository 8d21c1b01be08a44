/*
 * Throwable handler that ignores the error and runs the optional callback.
 */
package com.ralvolio.translator

class ErrorCallbackLambda(private val callback: (() -> Unit)?) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        callback?.invoke()
    }
}

/*
 * Cancels the wrapped task whenever invoked with any throwable, and ignores the throwable itself.
 */
package com.ralvolio.translator

internal class CallCancelHandler(private val call: CancellableTask<*>) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        call.cancel()
    }

}

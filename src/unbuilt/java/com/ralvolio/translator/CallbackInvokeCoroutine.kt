/*
 * Invokes the holder's suspend block, and returns null when no block is set.
 */
package com.ralvolio.translator

class CallbackInvokeCoroutine(
    private val holder: SuspendLambdaHolder
) {

    suspend operator fun invoke(): Any? {
        return holder.suspendBlock?.invoke()
    }
}

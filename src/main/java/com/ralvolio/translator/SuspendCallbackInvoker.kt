/*
 * Runs holder.root as a nullable suspend function and returns its result, or null.
 */
package com.ralvolio.translator

class SuspendCallbackInvoker(private val holder: ConstraintRecyclerBinding) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(): Any? {
        val callback = holder.root as (suspend () -> Any?)?
        return callback?.invoke()
    }
}

/*
 * Runs the callbacks' stored block; a missing block yields null.
 */
package com.ralvolio.translator

class CollectBlockCoroutine(val onResult: CoroutineCallbacks<Any>) {
    /**
     * 调用协程回调块
     */
    suspend fun invokeBlock(): Any? = onResult.block?.invoke()
}

/*
 * Repeats the collect step each time the owner reaches the given state. repeatOnLifecycle starts
 * it on entry, cancels it on leaving and suspends until the owner is destroyed.
 */
package com.ralvolio.translator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext

class LifecycleCollectCoroutine(
    val lifecycleOwner: LifecycleOwner,
    val state: Lifecycle.State,
    val coroutineContext: CoroutineContext,
    val onResult: CoroutineCallbacks<Any>
) {

    suspend fun lifecycleCollect() {
        val coroutine = CollectScopeCoroutine(coroutineContext, lifecycleOwner, onResult)

        lifecycleOwner.repeatOnLifecycle(state) {
            with(coroutine) { collectScope() }
        }
    }
}

/*
 * Runs the callbacks' block in the given context. A non-null result goes to onResult only if the
 * lifecycle owner is resumed at that moment. A null result, or one that arrives in any other
 * state, is dropped.
 */
package com.ralvolio.translator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class CollectScopeCoroutine(val coroutineContext: CoroutineContext, val lifecycleOwner: LifecycleOwner, val onResult: CoroutineCallbacks<Any>) {
    suspend fun CoroutineScope.collectScope() {
        val collectResult = CoroutineLauncher.runInContext({
            CollectBlockCoroutine(onResult).invokeBlock()
        }, this@CollectScopeCoroutine.coroutineContext)

        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            collectResult?.let {
                onResult.onResult?.invoke(it)
            }
        }
    }
}

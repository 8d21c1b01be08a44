package com.ralvolio.translator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object LifecycleLaunchUtil {

    /** A request: the block, what gets its result, and what gets its failure. */
    class Callbacks<T> {
        var block: (suspend () -> T)? = null
        var onResult: ((T) -> Unit)? = null
        var onError: ((Throwable) -> Unit)? = null
    }

    /**
     * Launches in scope, on the main dispatcher, a coroutine that runs the request each time owner
     * reaches minActiveState; the run is cancelled when the lifecycle drops below it.
     */
    @JvmStatic
    fun <T> launchRepeatOnLifecycle(
        scope: LifecycleCoroutineScope,
        owner: LifecycleOwner,
        minActiveState: Lifecycle.State,
        init: (Callbacks<T>) -> Unit
    ) {
        // init runs before launching, so callbacks set there are in place when the request starts.
        val callbacks = Callbacks<T>().also(init)
        scope.launch(Dispatchers.Main) {
            owner.repeatOnLifecycle(minActiveState) {
                val block = callbacks.block ?: return@repeatOnLifecycle
                val result = try {
                    block()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    callbacks.onError?.invoke(e)
                    return@repeatOnLifecycle
                }
                callbacks.onResult?.invoke(result)
            }
        }
    }
}

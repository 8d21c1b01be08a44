package com.ralvolio.translator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner

object LifecycleLaunchUtil {

    /**
     * Launches in this scope a coroutine that collects while owner is at least minActiveState,
     * dispatched on the main dispatcher.
     */
    @JvmStatic
    fun LifecycleCoroutineScope.launchRepeatOnLifecycle(
        owner: LifecycleOwner,
        minActiveState: Lifecycle.State,
        init: CoroutineCallbacks<Any>.() -> Unit
    ) {
        val dispatcher = MainDispatchers.dispatcher
        // init runs before launching, so callbacks set there are in place when collection starts.
        val callbacks = CoroutineCallbacks<Any>().apply(init)
        CoroutineScopeUtil.runLaunch(
            this,
            context = OwnerCallbackObserver(owner, callbacks),
            coroutine = LifecycleCollectCoroutine(owner, minActiveState, dispatcher, callbacks, null)
        )
    }
}

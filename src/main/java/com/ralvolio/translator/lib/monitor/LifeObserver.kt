/*
 * Lifecycle observer that forwards each of the six callbacks, from create through destroy, to one
 * shared hook with an empty body. It has no effect until that hook gains code, and it is called
 * only after being added to a Lifecycle.
 */
package com.ralvolio.translator.lib.monitor

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 生命周期监听
 */
class LifeObserver : DefaultLifecycleObserver {
    /**
     * The owner is not passed on, so logLifecycle cannot tell which callback or owner called it.
     */
    override fun onCreate(owner: LifecycleOwner) {
        logLifecycle()
    }

    override fun onStart(owner: LifecycleOwner) {
        logLifecycle()
    }

    override fun onResume(owner: LifecycleOwner) {
        logLifecycle()
    }

    override fun onPause(owner: LifecycleOwner) {
        logLifecycle()
    }

    override fun onStop(owner: LifecycleOwner) {
        logLifecycle()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        logLifecycle()
    }

    /**
     * 生命周期回调钩子，当前不做任何处理
     */
    fun logLifecycle() {
    }
}

/*
 * Tears down the registrations of an ObservingItemDecoration; each key must be a RecyclerView and
 * each value an OnAttachStateChangeListener, or the cast throws.
 */
package com.ralvolio.translator

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 指向 ObservingItemDecoration 的 destroy() 的函数引用。
 */
class RegistryDestroyReference(
    private val receiver: ObservingItemDecoration
) : () -> Unit {

    /**
     * 先调用 clearDecors()，再移除各 RecyclerView 上登记的附着状态监听并清空映射。
     */
    override fun invoke() {
        receiver.clearDecors()
        val decors = receiver.getDecors()
        decors.entries.forEach { (key, value) ->
            (key as RecyclerView).removeOnAttachStateChangeListener(value as View.OnAttachStateChangeListener)
        }
        // Cleared only after the loop, so the map isn't changed while being iterated.
        decors.clear()
    }
}

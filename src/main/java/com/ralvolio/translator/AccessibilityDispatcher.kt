package com.ralvolio.translator

import android.view.accessibility.AccessibilityEvent

/**
 * Hands window changes reported to the accessibility service to the listeners: a change of a
 * system UI window (status bar, notification shade, recents) goes to systemUiListener, any other
 * window change to the page listeners.
 */
object AccessibilityDispatcher {

    @JvmField
    var ready = false

    @JvmField
    val listeners = mutableListOf<(AppScope) -> Unit>()

    @JvmField
    var systemUiListener: ((AppScope) -> Unit)? = null

    fun onAccessibilityEvent(event: AccessibilityEvent) {
        if (event.eventType != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) return
        val packageName = event.packageName?.toString() ?: return
        val scope = AppScope(packageName, event.className?.toString() ?: "")
        if (packageName == "com.android.systemui") {
            systemUiListener?.invoke(scope)
        } else {
            listeners.forEach { it(scope) }
        }
    }
}

/*
 * Base accessibility service that publishes itself as the shared accessibility API and hands
 * events to AccessibilityDispatcher. onServiceConnected records the instance, registers the
 * page-update and system-UI callbacks and posts MsgAnyEvent(10); onDestroy removes those callbacks
 * and clears the shared references. Events are passed on only while the subclass's isReady returns
 * true.
 */
package com.ralvolio.translator.accessible

import android.accessibilityservice.AccessibilityService
import android.annotation.SuppressLint
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityWindowInfo
import com.ralvolio.translator.AccessibilityApi2
import com.ralvolio.translator.AccessibilityDispatcher
import com.ralvolio.translator.AppScope
import com.ralvolio.translator.event.MsgAnyEvent
import org.greenrobot.eventbus.EventBus

abstract class AccessibilityApi : AccessibilityService(), AccessibilityApi2 {
    /**
     * Stored once, so the object added to listeners on connection is the same one removed on
     * destroy.
     */
    val pageUpdateListener = ::onPageUpdate
    val systemUiListener = ::onSystemUiWindowStateChanged

    final override fun getRootNode(): AccessibilityNodeInfo? = rootInActiveWindow

    final override fun getWindows2(): List<AccessibilityWindowInfo> = windows

    open fun onPageUpdate(currentScope: AppScope) = Unit

    open fun onSystemUiWindowStateChanged(currentScope: AppScope) = Unit

    abstract fun isReady(): Boolean

    /**
     * Any Throwable is printed and turned into null, so getRootNode callers must handle null.
     */
    final override fun getRootInActiveWindow(): AccessibilityNodeInfo? = try {
        super.getRootInActiveWindow()
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }

    /**
     * True while any instance has registered through registerImpl and not yet been destroyed, not
     * only this one.
     */
    final override fun isEnabled(): Boolean = AccessibilityApi2.sharedApi != null

    final override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        if (isReady() && event != null) {
            AccessibilityDispatcher.onAccessibilityEvent(event)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AccessibilityApi2.sharedApi = null
        AccessibilityDispatcher.listeners.remove(pageUpdateListener)
        // BASE_SERVICE_CLS is lateinit, so it must be assigned before the service connects or is
        // destroyed, or this comparison throws.
        if (javaClass == BASE_SERVICE_CLS) {
            instance = null
        }

        if (GESTURE_SERVICE_CLS?.equals(javaClass) == true) {
            // Nothing to do for the gesture service.
        }

        AccessibilityDispatcher.systemUiListener = null
    }

    final override fun onInterrupt() = Unit

    final override fun onServiceConnected() {
        if (javaClass == BASE_SERVICE_CLS) {
            instance = this
        }

        if (GESTURE_SERVICE_CLS?.equals(javaClass) == true) {
            // Nothing to do for the gesture service.
        }

        registerImpl()

        // Captured once at connection, while onAccessibilityEvent still checks isReady on every
        // event.
        AccessibilityDispatcher.ready = isReady()
        AccessibilityDispatcher.listeners.add(pageUpdateListener)
        AccessibilityDispatcher.systemUiListener = systemUiListener
        // The screen-translation page waits for this to finish its permission flow.
        EventBus.getDefault().post(MsgAnyEvent(10))
    }

    fun registerImpl() {
        AccessibilityApi2.sharedApi = this
    }

    companion object {
        lateinit var BASE_SERVICE_CLS: Class<*>
        var GESTURE_SERVICE_CLS: Class<*>? = null

        @SuppressLint("StaticFieldLeak")
        var instance: AccessibilityApi? = null
    }
}

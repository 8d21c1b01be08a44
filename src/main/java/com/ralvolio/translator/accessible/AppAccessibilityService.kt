/*
 * Concrete service that is always ready and posts MsgEvent(11) on each system-UI window change. It
 * sets instance in onCreate before the base class runs, and clears it in onDestroy before the base
 * cleanup.
 */
package com.ralvolio.translator.accessible

import com.ralvolio.translator.AppScope
import com.ralvolio.translator.event.MsgEvent
import org.greenrobot.eventbus.EventBus

class AppAccessibilityService : AccessibilityApi() {
    val enabled = true

    override fun onCreate() {
        instance = this
        super.onCreate()
    }

    override fun onPageUpdate(currentScope: AppScope) {
        currentScope.toString()
    }

    override fun onSystemUiWindowStateChanged(currentScope: AppScope) {
        currentScope.toString()
        EventBus.getDefault().post(MsgEvent(11))
    }

    override fun isReady(): Boolean = enabled

    override fun onDestroy() {
        instance = null
        super.onDestroy()
    }
}

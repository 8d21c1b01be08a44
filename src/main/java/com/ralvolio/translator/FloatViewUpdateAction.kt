/*
 * Task that reapplies the stored layout params to the float button view through the service's
 * window manager; if the service has no window manager, invoking it does nothing.
 */
package com.ralvolio.translator

import android.view.ViewManager
import android.view.WindowManager
import com.ralvolio.translator.module.floatwindow.FloatButtonService
import com.ralvolio.translator.module.floatwindow.GlobalFloatButtonView

/**
 * 悬浮窗 — 更新视图布局参数
 */
class FloatViewUpdateAction(
    private val service: FloatButtonService,
    private val view: GlobalFloatButtonView,
    private val params: WindowManager.LayoutParams
) : () -> Unit {

    override fun invoke() {
        val windowManager: ViewManager? = service.windowManager
        windowManager?.updateViewLayout(view, params)
    }
}

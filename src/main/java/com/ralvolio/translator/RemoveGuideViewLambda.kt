/*
 * A callable that detaches the guide layout from the float service's window manager.
 */
package com.ralvolio.translator

import android.view.ViewManager
import com.ralvolio.translator.module.floatwindow.FloatButtonService
import com.ralvolio.translator.module.floatwindow.FullDragTranslateFloatGuideLayout

/**
 * 从窗口中移除悬浮引导视图的 Lambda 函数
 *
 * @property service 悬浮服务实例，用于获取其窗口管理器
 * @property view 悬浮引导布局
 */
class RemoveGuideViewLambda(
    val service: FloatButtonService,
    val view: FullDragTranslateFloatGuideLayout
) : Function0<Unit> {
    override fun invoke() {
        val windowManager: ViewManager? = service.windowManager
        // If the service has no window manager, nothing is removed.
        windowManager?.removeView(view)
    }
}

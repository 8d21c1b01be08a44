/*
 * Hides the floating button's Lottie animation and detaches the full-screen translate layout from
 * the service's window manager. Either step is skipped when the service field it uses is null.
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.floatwindow.FloatButtonService
import com.ralvolio.translator.module.floatwindow.FloatFullTranslateLayout

class RemoveFloatViewAction(
    private val floatButtonService: FloatButtonService,
    private val floatFullTransLayout: FloatFullTranslateLayout
) : () -> Unit {
    override fun invoke() {
        floatButtonService.floatButtonView?.setLottieVisible(false)
        floatButtonService.windowManager?.removeView(floatFullTransLayout)
    }
}

package com.ralvolio.translator

import com.ralvolio.translator.module.floatwindow.FloatButtonService

class FloatButtonHideAction(
    private val service: FloatButtonService
) : () -> Unit {

    /**
     * Hides only the Lottie animation, and does nothing when no float button view exists.
     */
    override fun invoke() {
        service.floatButtonView?.setLottieVisible(false)
    }
}

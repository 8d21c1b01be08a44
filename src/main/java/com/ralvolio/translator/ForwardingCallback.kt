package com.ralvolio.translator

import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import com.ralvolio.translator.module.text.HomeTextTranslationViewModel
import com.ralvolio.translator.module.text.TranslationEvent
import com.ralvolio.translator.widget.CameraIndicator

/**
 * One wrapper for several callback interfaces. Each method casts targetCallback to the type it
 * needs, so a target of another type throws ClassCastException.
 */
class ForwardingCallback(val targetCallback: Any) : Interpolator, CameraIndicator.IndicatorListener,
    Callback {
    override fun getInterpolation(input: Float): Float {
        return Transition.f(targetCallback as String, input)
    }

    override fun onFailure(e: Exception) {
        val viewModel = targetCallback as HomeTextTranslationViewModel
        // The exception's own message is not used; a fixed string is posted as LanguageCheckError.
        val message = AppContextHolder.getString(2131821175)
        viewModel.uiState.b(TranslationEvent.LanguageCheckError(message))
    }
}

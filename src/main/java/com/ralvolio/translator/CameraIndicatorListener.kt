package com.ralvolio.translator

import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment
import com.ralvolio.translator.widget.CameraIndicator

class CameraIndicatorListener(private val fragment:CameraTranslationFragment):CameraIndicator.IndicatorListener{
    override fun onIndicatorToggle(checked:Boolean):Boolean {
        // The mode follows the selected tab, 1 for multiple and 0 for single; the scroll-intercept
        // call comes before the tab changes, so it leaves the mode as it is.
        fragment.viewModel?.state = fragment.binding?.panel?.indicator?.currentIndex ?: 0
        // A null view model counts as having no recent languages.
        val canToggle= fragment.viewModel?.hasRecentLanguages() ?: false
        if(canToggle) {
            // The tip is shown only when switching on, not off.
            if(checked) fragment.showTipDialog()
        }
        // Returned to the indicator as whether the toggle is accepted.
        return canToggle
    }
}

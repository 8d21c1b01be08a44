/*
 * Back-press handler that is enabled from creation. When the camera fragment reports it is ready,
 * it shows the fragment's tip dialog. Otherwise it finishes the host activity.
 */
package com.ralvolio.translator

import androidx.activity.OnBackPressedCallback
import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment

class CameraBackPressedCallback(
    private val fragment: CameraTranslationFragment,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (fragment.isReady()) {
            fragment.showTipDialog()
        } else {
            fragment.activity?.finish()
        }
    }
}

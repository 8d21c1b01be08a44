package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment

/**
 * Switches the camera torch of [CameraTranslationFragment] on or off and updates the flash icon.
 */
class FlashlightToggleClick(val fragment: CameraTranslationFragment) : (View) -> Unit {
    /**
     * flashMode must hold only 0 or 1: 1 - flashMode swaps those, but 2 would become -1.
     */
    override fun invoke(p1: View) {
        // Toggle flash mode between 0 (off) and 1 (on)
        fragment.flashMode = 1 - fragment.flashMode
        // Update flash icon
        updateFlashIcon()
        // Apply flash mode to camera
        fragment.camera?.cameraControl?.enableTorch(fragment.flashMode == 1)
    }

    private fun updateFlashIcon() {
        // Any non-zero mode shows the on icon.
        val iconRes = when (fragment.flashMode) {
            0 -> R.drawable.import_alarm_btn_flash_nor
            else -> R.drawable.import_alarm_btn_flash_special
        }
        fragment.binding?.flashIcon?.setImageResource(iconRes)
    }
}

/*
 * When invoked, logs a camera-success event tagged with entry "multiple", then clears the
 * fragment's recent languages and hides its hint.
 */
package com.ralvolio.translator

import android.os.Bundle
import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment

class MultipleModeEnabler(
    private val fragment: CameraTranslationFragment
) : () -> Unit {

    override fun invoke() {
        EventReporter.reportEventWithBundle(
            AppContextHolder.context,
            "photo_translation_camera_success",
            Bundle().apply {
                putString("entry", "multiple")
            }
        )
        // Skipped when the fragment has no view model.
        fragment.viewModel?.recentLanguages?.clear()
        fragment.updateHintVisibility(false)
    }
}

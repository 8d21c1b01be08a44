/*
 * Reports a photo_translation_camera_failure event tagged with entry "multiple", using the
 * app-wide context.
 */
package com.ralvolio.translator

import android.os.Bundle

object MultipleCameraFailureLogger : () -> Unit {
    override operator fun invoke() {
        val bundle = Bundle()
        bundle.putString("entry", "multiple")
        EventReporter.reportEventWithBundle(
            AppContextHolder.context,
            "photo_translation_camera_failure",
            bundle
        )
    }

}

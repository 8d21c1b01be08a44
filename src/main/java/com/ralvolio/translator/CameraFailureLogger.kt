/*
 * When invoked, reports a photo_translation_camera_failure event through the app-wide context,
 * with a bundle marking the entry as single.
 */
package com.ralvolio.translator

import android.os.Bundle

object CameraFailureLogger : () -> Unit {
    override fun invoke() {
        EventReporter.reportEventWithBundle(
            AppContextHolder.context,
            "photo_translation_camera_failure", Bundle().apply {
                putString("entry", "single")
            })
    }
}

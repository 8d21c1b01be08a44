/*
 * Forwards each (progress, extra) update to a RotateTextRunnable posted after 100 ms. This happens
 * only while the fragment's panel hint text exists; otherwise the update is dropped.
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment

internal class ProgressTextUpdater(private val fragment: CameraTranslationFragment) : (Float, Float) -> Unit {
    override fun invoke(progress: Float, extra: Float) {
        val tipText = fragment.binding?.panel?.hintText
        if (tipText != null) {
            val updateTask = RotateTextRunnable(fragment, progress, extra, tipText)
            MainThreadHandler.postDelayed(100L, updateTask)
        }
    }
}

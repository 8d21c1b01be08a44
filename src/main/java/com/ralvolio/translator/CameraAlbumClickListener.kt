/*
 * Reports the album button click, then either shows the fragment's tip dialog or launches
 * CameraPermissionCoroutine in the fragment's lifecycle scope.
 */
package com.ralvolio.translator

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment
import kotlinx.coroutines.launch

class CameraAlbumClickListener(private val fragment: CameraTranslationFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        EventReporter.reportEventWithBundle(AppContextHolder.context, "photo_translation_album_bt_click", null)
        val cameraMode = fragment.isReady()
        // A true isReady() result returns early, so no permission coroutine is started for that
        // click.
        if (cameraMode) {
            fragment.showTipDialog()
            return
        }
        // The album opens once storage permission is granted, while the fragment's lifecycle
        // allows it.
        fragment.lifecycleScope.launch { CameraPermissionCoroutine(fragment).run() }
    }
}

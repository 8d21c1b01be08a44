package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment
import kotlinx.coroutines.Dispatchers

/**
 * Album button handler. Taps while the camera is ready show a tip instead.
 */
class CameraAlbumClickListener(private val fragment: CameraTranslationFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        Analytics.reportEvent(AppContext.context, "photo_translation_album_bt_click")
        val cameraMode = fragment.isReady
        if (cameraMode) {
            CameraTranslationFragment.showTipDialog(fragment)
            return
        }
        // Album mode starts only after cameraPermissions are granted, and only while
        // lifecycleOwner allows it.
        CoroutineLauncher.launch(CoroutineConfig.dispatcher, CoroutineConfig.exceptionHandler + Dispatchers.Main) {
            launchWithLifecycle(fragment.lifecycleOwner, null) {
                fragment.requestPermissionsWithLifecycle(cameraPermissions) {
                    fragment.start(CameraTranslationFragment.album_mode)
                }
            }
        }
    }
}

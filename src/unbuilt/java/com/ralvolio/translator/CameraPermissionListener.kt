/*
 * Once the user decides on the permission dialog, the camera fragment asks for storage read and
 * write access.
 */
package com.ralvolio.translator

import android.Manifest
import android.view.View

import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CameraPermissionListener(private val fragment: CameraTranslationFragment) :
    PermissionDialog.Callback {
    override fun onDecided(dialog: PermissionDialog) {
        // The work runs on the main dispatcher because it touches views, and errors go to the
        // shared exception handler.
        CoroutineConfig.dispatcher.launch(CoroutineConfig.exceptionHandler + Dispatchers.Main) {
            (fragment.binding as CameraBinding?)?.statusBgView?.visibility = View.VISIBLE
            // The result of the request goes to FragmentPermissionCallback, which receives both
            // the fragment and the dialog.
            PermissionRequester(dialog).permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).request(FragmentPermissionCallback(fragment, dialog))
        }
    }
}

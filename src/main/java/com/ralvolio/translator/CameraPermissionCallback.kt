package com.ralvolio.translator

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Once the storage rationale is on screen, asks the system for storage permission; the answer
 * closes the rationale and, when granted, runs onGranted.
 */
class CameraPermissionCallback(
    private val activity: ComponentActivity,
    private val onGranted: () -> Unit
) : PermissionDecDialog.Callback {

    override fun onDecided(dialog: PermissionDecDialog) {
        var launcher: ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register(
            "camera_storage_permission",
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher?.unregister()
            dialog.dismiss()
            if (granted) {
                onGranted()
            }
        }
        launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}

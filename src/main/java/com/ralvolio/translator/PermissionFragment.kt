/*
 * Holds the activity-result launchers and the follow-up checks for one step of a permission chain.
 * The launchers are registered in field initialisers, which the Fragment API requires before the
 * fragment is created, and each one routes its result to a handler that holds this fragment. task
 * and permissionBuilder are lateinit and must be set before any check method runs, because every
 * check method either finishes task or reads permissionBuilder. The install and all-files checks
 * finish task at once on Android versions that predate those permissions.
 */
package com.ralvolio.translator

import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class PermissionFragment : Fragment() {

    lateinit var task: ChainTask
    lateinit var permissionBuilder: PermissionRequester

    /**
     * RequestMultiplePermissions delivers a map from each permission to whether it was granted.
     */
    val multiplePermissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultHandler2(this)
        )
    /**
     * The single-permission result is handled by CallbackDispatcher.onActivityResult, which clears
     * or keeps the background-location state and then finishes task.
     */
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        CallbackDispatcher(this, 2)
    )
    val overlayLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this)
    )
    val allFilesLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback<ActivityResult>(ResultHandler2(this, 3)::onActivityResult)
    )
    val installLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackAdapter2(this, 1))
    val writeSettingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback<ActivityResult>(CallbackAdapter(this, 2)::onActivityResult)
    )
    val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiResultCallback(this, 0))

    /**
     * Result callbacks call this before touching either field, because reading an unset lateinit
     * field throws UninitializedPropertyAccessException.
     */
    fun hasBuilderAndTask(): Boolean = ::permissionBuilder.isInitialized && ::task.isInitialized

    fun requestInstallPermission() {
        // canRequestPackageInstalls exists from API 26. Below that there is nothing to ask, so the
        // step finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (requireActivity().packageManager.canRequestPackageInstalls()) {
                task.finish()
            } else {
                // Only requires the builder to be set; nothing else happens here.
                permissionBuilder.javaClass
            }
        } else {
            task.finish()
        }
    }

    fun requestAllFilesAccess() {
        // isExternalStorageManager exists from API 30. On older versions the step finishes at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                task.finish()
            } else {
                // Only requires the builder to be set; nothing else happens here.
                permissionBuilder.javaClass
            }
        } else {
            task.finish()
        }
    }

    fun requestOverlayPermission() {
        // Granted or not, the task finishes; the final result reports the overlay by its state.
        task.finish()
    }

    fun requestWriteSettings() {
        if (Settings.System.canWrite(context)) {
            task.finish()
        } else {
            // Only requires the builder to be set; nothing else happens here.
            permissionBuilder.javaClass
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {

        const val requestCode = 0
    }
}

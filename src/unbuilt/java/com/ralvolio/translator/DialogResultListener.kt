/*
 * When the permission dialog reports a decision, a coroutine is launched in the app scope. It
 * requests storage read and write permissions and passes the outcome to StoragePermissionRequest,
 * along with the dialog, activity and confirm action.
 */
package com.ralvolio.translator

import android.Manifest
import com.ralvolio.translator.module.camera.result.CameraResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DialogResultListener(
    private val activity: CameraResultActivity,
    private val onConfirm: () -> Unit
) : PermissionDialog.Callback {

    override fun onDecided(dialog: PermissionDialog) {

        // Adding Dispatchers.Main to the scope's base context runs the request on the UI thread.
        AppCoroutineScope.scope.launch(AppCoroutineScope.baseContext + Dispatchers.Main) {
            CameraPermissionCoroutine(activity, dialog, onConfirm)()
        }
    }

    class CameraPermissionCoroutine(
        private val activity: CameraResultActivity,
        private val dialog: PermissionDialog,
        private val onConfirm: () -> Unit
    ) {

        operator fun invoke() {
            //判断权限
            PermissionRequester(dialog)
                .onGet(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .onPermissionResult(
                    StoragePermissionRequest(dialog, activity, onConfirm)
                )
        }
    }
}

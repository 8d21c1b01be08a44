/*
 * Handles a permission result for CameraResultActivity, reporting an event first. On grant it
 * reports success, dismisses the permission dialog and runs onGet; on denial it opens a
 * DialogCallbacks prompt for the storage permission.
 */
package com.ralvolio.translator

import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.ralvolio.translator.module.camera.result.CameraResultActivity

class StoragePermissionRequest(
    dialog: PermissionDialog,
    private val activity: CameraResultActivity,
    private val onGet: () -> Unit
) : PermissionCallback {
    private val dialog: Fragment = dialog

    override fun onPermissionResult(
        granted: Boolean,
        grantedList: ArrayList<*>,
        deniedList: ArrayList<*>
    ) {
        EventReporter.reportEventWithBundle(AppContextHolder.appContext, "audio_permission_request", null)
        if (!granted) {
            // Only WRITE_EXTERNAL_STORAGE opens a prompt; other denied entries are passed over,
            // and a duplicate entry opens a second prompt.
            for (deny in deniedList) {
                if (TextUtils.equals("android.permission.WRITE_EXTERNAL_STORAGE", deny as String?)) {
                    val cb = DialogCallbacks(activity)
                    cb.listener = StoragePermissionListener(dialog, cb, activity)
                    cb.show()
                    cb.setTitle(AppContextHolder.getString(R.string.ssfyj_app_ts_store_perm_title))
                    cb.setMessage(AppContextHolder.getString(R.string.ssfyj_app_ts_store_perm_info))
                }
            }
        } else {
            EventReporter.reportEventWithBundle(AppContextHolder.appContext, "audio_permission_request_success", null)
            // The dialog is stored as a Fragment, so this check restores the PermissionDialog type
            // before dismiss.
            if (dialog is PermissionDialog) {
                dialog.dismiss()
            }
            onGet()
            return
        }
    }
}

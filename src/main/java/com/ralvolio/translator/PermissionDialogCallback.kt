/*
 * When the permission explanation dialog reports a decision, requests WRITE_EXTERNAL_STORAGE
 * through a PermissionRequester built on that dialog. PermissionResultHandler then receives the
 * outcome along with the dialog and the activity.
 */
package com.ralvolio.translator

import android.Manifest
import com.ralvolio.translator.module.document.DocTransResultActivity

class PermissionDialogCallback(val activity: DocTransResultActivity) : PermissionDecDialog.Callback {

    override fun onDecided(dialog: PermissionDecDialog) {
        switchAndRequestPermission(dialog, activity)
    }

    private fun switchAndRequestPermission(
        dialog: PermissionDecDialog,
        activity: DocTransResultActivity
    ) {
        PermissionRequester(dialog)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request(PermissionResultHandler(dialog, activity))
    }
}

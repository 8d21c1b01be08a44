package com.ralvolio.translator

import android.Manifest
import com.ralvolio.translator.module.document.DocTransResultActivity

class PermissionDialogCallback(val activity: DocTransResultActivity) : PermissionDialog.Callback {

    /**
     * The system request runs only after a decision in the dialog. PermissionResultHandler
     * receives the outcome together with the activity.
     */
    override fun onDecided(dialog: PermissionDialog) {
        switchAndRequestPermission(dialog, activity)
    }

    private fun switchAndRequestPermission(
        dialog: PermissionDialog,
        activity: DocTransResultActivity
    ) {
        PermissionRequester(dialog)
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .onResult(PermissionResultHandler(dialog, activity))
    }
}

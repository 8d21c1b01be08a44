package com.ralvolio.translator

import android.Manifest
import com.ralvolio.translator.module.document.DocTransResultActivity

class WriteStoragePermissionAction(val activity: DocTransResultActivity) {

    fun run() {
        val context = activity
        // With the permission already granted, the download starts at once. Otherwise the dialog
        // explains the request first.
        if (context.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            activity.startDownload()
        } else showPermissionDialog(context)
    }

    private fun showPermissionDialog(context: DocTransResultActivity) {
        val dialog = PermissionDialog.newInstance(
            title = R.string.permission_apply_save_title,
            message = R.string.permission_apply_save_message
        )
        // The callback asks for the permission after the user decides in the dialog.
        val callback = PermissionDialogCallback(context)
        dialog.showIfNotShowing(context.supportFragmentManager, callback)
    }
}

/*
 * Starts the activity's download at once when WRITE_EXTERNAL_STORAGE is already granted. Otherwise
 * it shows an explanation dialog with the save title and message strings, on the activity's
 * supportFragmentManager, and a PermissionDialogCallback there requests the permission.
 */
package com.ralvolio.translator

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.ralvolio.translator.module.document.DocTransResultActivity

class WriteStoragePermissionAction(val activity: DocTransResultActivity) {

    fun run() {
        val context = activity
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            activity.startDownload()
        } else showPermissionDialog(context)
    }

    private fun showPermissionDialog(context: DocTransResultActivity) {
        val dialog = PermissionDecDialog.Factory.newInstance(
            R.string.permission_apply_save_title,
            R.string.permission_apply_save_message
        )
        val callback = PermissionDialogCallback(context)
        dialog.showIfNotShowing(context.supportFragmentManager, callback)
    }
}

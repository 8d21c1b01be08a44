/*
 * Click handler that opens the export dialog on the camera result screen with an empty argument
 * bundle. The dialog's choices go to a SaveDialogCallback holding the activity and the clicked
 * view.
 */
package com.ralvolio.translator

import android.os.Bundle
import android.view.View
import com.ralvolio.translator.module.camera.result.CameraResultActivity
import com.ralvolio.translator.module.camera.result.SaveDialogCallback

internal class CameraResultDialogClick(private val activity: CameraResultActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        val bundle = Bundle()
        val dialog = CameraResultExportDialog()
        dialog.arguments = bundle
        dialog.showWithCallback(activity.supportFragmentManager, SaveDialogCallback(activity, it))
    }
}

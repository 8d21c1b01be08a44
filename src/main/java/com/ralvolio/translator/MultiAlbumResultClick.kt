/*
 * When the activity has a current fragment, the click opens a fresh export dialog and passes it a
 * listener bound to the activity.
 */
package com.ralvolio.translator

import android.os.Bundle
import android.view.View
import com.ralvolio.translator.module.camera.multiple.MultiAlbumResultActivity

class MultiAlbumResultClick(private val activity: MultiAlbumResultActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        // The fragment is only used as a gate: nothing happens when getCurrentFragment returns
        // null, and the fragment itself is never handed to the dialog.
        activity.getCurrentFragment()?.let {
            val dialog = CameraResultExportDialog()
            dialog.arguments = Bundle()
            dialog.showWithCallback(activity.supportFragmentManager, MultiAlbumDialogListener(activity))
        }
    }
}

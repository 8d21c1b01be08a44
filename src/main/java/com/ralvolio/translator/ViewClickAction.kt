/*
 * Click handler that passes its dialog to the dialog's export callback onShare, doing nothing
 * while no callback is set.
 */
package com.ralvolio.translator

import android.view.View

class ViewClickAction(val dialog: CameraResultExportDialog) : (View) -> Unit {

    override fun invoke(it: View) {
        val callback: CameraResultExportDialog.ExportCallback? = dialog.callback
        if (callback != null) {
            callback.onShare(dialog)
        }
    }
}

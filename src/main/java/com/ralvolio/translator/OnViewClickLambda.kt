/*
 * Click handler that asks the dialog's callback, if set, to save the image.
 */
package com.ralvolio.translator

import android.view.View

class OnViewClickLambda(
    private val host: CameraResultExportDialog,
) : ((View) -> Unit) {
    override fun invoke(view: View) {
        host.callback?.onSaveImage(host)
    }
}

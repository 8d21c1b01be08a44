/*
 * Click handler that passes its host to callback.onCopy when a callback is set.
 */
package com.ralvolio.translator

import android.view.View

class ViewClickLambda2(private val host:CameraResultExportDialog):(View)-> Unit {
    override fun invoke(view:View) {
        host.callback?.onCopy(host)
    }

}

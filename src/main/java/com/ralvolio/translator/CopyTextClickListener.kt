/*
 * On click, copies the text of the dialog's targetText view to the clipboard and then shows a
 * fixed toast.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.floatwindow.GlobalFloatTranslateDialog

class CopyTextClickListener(
    private val dialog: GlobalFloatTranslateDialog
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Copying runs only once the dialog's dismissed flag is set, and a null targetText also
        // ends it silently.
        if (!dialog.dismissed) return
        val plainText = dialog.targetText?.text ?: return
        val context = view.context
        ClipboardUtils.copyText(context, plainText.toString())
        ToastUtil.showToastResText(2131821129)
    }
}

/*
 * Click handler that copies the text shown in the dialog's sourceText view to the clipboard and
 * confirms this with a toast.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.floatwindow.GlobalFloatTranslateDialog

/**
 * Copy the displayed text to the clipboard
 */
class CopyTranslationClick(private val dialog: GlobalFloatTranslateDialog) : (View) -> Unit {

    override fun invoke(view: View) {

        // If sourceText or its text is null, nothing is copied and no toast is shown.
        dialog.sourceText?.text?.let {
            ClipboardUtils.copyText(view.context, it.toString())
            ToastUtil.showToastResText(R.string.ssfyj_app_ts_copy_success)
        }
    }

}

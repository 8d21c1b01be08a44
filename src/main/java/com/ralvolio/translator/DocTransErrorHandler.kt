/*
 * Handles any failure during document translation by dismissing the activity's progress dialog
 * when one exists and showing the timeout message, whatever the throwable was.
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.document.DocTransResultActivity

internal class DocTransErrorHandler(
    private val activity: DocTransResultActivity
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        activity.progressDialog?.dismiss()
        ToastUtil.showToastResText(R.string.err_msg_doc_timeout)
    }
}

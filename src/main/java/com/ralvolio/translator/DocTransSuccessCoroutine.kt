package com.ralvolio.translator

import com.ralvolio.translator.module.document.DocTransResultActivity
import kotlinx.coroutines.delay

/**
 * Completes and closes the progress dialog, then shows the success message.
 */
class DocTransSuccessCoroutine(
    val activity: DocTransResultActivity
) {
    suspend fun run() {
        activity.progressDialog?.updateProgress(100)
        // The short pause keeps the full progress visible before the dialog closes.
        delay(100L)
        activity.progressDialog?.dismiss()

        ToastUtil.showToastText(activity.resources.getString(2131821149, "HiTranslator"))
    }
}

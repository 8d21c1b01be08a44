/*
 * Failure callback for drag translation. It reports an analytics event with both language names
 * and the error message. It then clears main-thread callbacks posted under the network token,
 * shows a failure toast, hides the result content and shows the clear control.
 */
package com.ralvolio.translator

import android.os.Bundle
import com.ralvolio.translator.module.floatwindow.GlobalFloatTranslateDialog

class DragTranslationFailHandler(
    val srcLangName: String,
    val targetLangName: String,
    val dialog: GlobalFloatTranslateDialog
) : (Int, String) -> Unit {

    override fun invoke(code: Int, msg: String) {
        val bundle = Bundle().apply {
            putString("source_language", srcLangName)
            putString("target_language", targetLangName)
            putString("message", msg)
        }
        EventReporter.reportEventWithBundle(AppContextHolder.context, "drag_translation_fail", bundle)
        MainThreadHandler.removeCallbacks("NET_WORK_TOKEN")
        dialog.dismissed = false
        ToastUtil.showToastResText(R.string.ssfyj_app_ts_translator_failed)
        dialog.setContentVisible(false)
        dialog.setClearVisible(true)
    }
}

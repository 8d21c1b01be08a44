/*
 * Failure callback for full-screen translation that receives an error code and a message. It
 * reports a failure event carrying both languages and the message, and removes the NET_WORK_TOKEN
 * callbacks. It then runs the caller's failure action, shows a network error toast and invokes the
 * layout's close callback, in that order.
 */
package com.ralvolio.translator

import android.os.Bundle
import com.ralvolio.translator.module.floatwindow.FloatFullTranslateLayout

class FullTranslateFailHandler(
    private val sourceLanguage: String,
    private val targetLanguage: String,
    private val onFailure: () -> Unit,
    private val layout: FloatFullTranslateLayout
) : (Int, String) -> Unit {

    override fun invoke(code: Int, msg: String) {
        val source = sourceLanguage
        val target = targetLanguage
        val bundle = Bundle().apply {
            putString("source_language", source)
            putString("target_language", target)
            putString("message", msg)
        }
        EventReporter.reportEventWithBundle(AppContextHolder.context, "full_screen_translation_fail", bundle)
        MainThreadHandler.removeCallbacks("NET_WORK_TOKEN")
        onFailure.invoke()
        ToastUtil.showToastResText(R.string.ssfyj_app_ts_main_net_error)
        layout.onClose?.invoke()
    }
}

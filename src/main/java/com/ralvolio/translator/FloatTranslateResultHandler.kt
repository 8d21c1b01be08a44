/*
 * Handles a successful floating-window translation. It reports an analytics event with both
 * languages and shows the remaining-free toast, then switches the dialog to show the translated
 * text.
 */
package com.ralvolio.translator

import android.os.Bundle
import android.view.View
import com.ralvolio.translator.bean.TextTranslatorBean
import com.ralvolio.translator.module.floatwindow.GlobalFloatTranslateDialog

class FloatTranslateResultHandler(
	val sourceLanguage: String,
	val targetLanguage: String,
	val dialog: GlobalFloatTranslateDialog,
) : (TextTranslatorBean) -> Unit {
	override fun invoke(result: TextTranslatorBean) {
		// 翻译成功
		// 埋点：拖拽翻译成功
		val args = Bundle().apply {
			putString("source_language", sourceLanguage)
			putString("target_language", targetLanguage)
		}
		EventReporter.reportEventWithBundle(AppContextHolder.context, "drag_translation_suc", args)

		val targetContent = result.targetContent
		// Drops anything still queued under this token, so it cannot run after the result has
		// arrived.
		MainThreadHandler.removeCallbacks("NET_WORK_TOKEN")
		VipNavigator.showRemainingFreeToast()
		dialog.dismissed = true
		dialog.setContentVisible(false)
		dialog.setClearVisible(false)
		dialog.sourceScroll?.visibility = View.VISIBLE
		dialog.targetText?.text = targetContent
	}
}

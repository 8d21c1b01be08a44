package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.floatwindow.GlobalFloatTranslateDialog

class FloatTranslateRetryAction(private val dialog: GlobalFloatTranslateDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        // Retries only after the dialog has been dismissed; otherwise the click does nothing.
        if (!dialog.dismissed) return
        GlobalFloatTranslateDialog.translate(
            dialog,
            dialog.targetLanguage,
            dialog.targetText?.text?.toString(),
            dialog.micAnimation,
            dialog.recordAnimation
        )
    }
}

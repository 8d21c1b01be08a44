package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.floatwindow.GlobalFloatTranslateDialog

class FloatTranslateRetryAction(private val dialog: GlobalFloatTranslateDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        // Reads the translation aloud once there is one (dismissed is set when a result arrives);
        // otherwise the click does nothing.
        if (!dialog.dismissed) return
        dialog.speak(
            dialog.targetText?.text?.toString(),
            dialog.targetLanguage,
            dialog.micAnimation,
            dialog.recordAnimation
        )
    }
}

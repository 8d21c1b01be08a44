package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.floatwindow.GlobalFloatTranslateDialog

class FloatTranslateClickListener(private val dialog: GlobalFloatTranslateDialog) : (View) -> Unit {

    override fun invoke(view: View) {

        val targetLanguage = this.dialog.sourceLanguage
        val englishName = this.dialog.sourceText
        val text = englishName?.text?.toString()
        GlobalFloatTranslateDialog.translate(
            this.dialog,
            targetLanguage,
            text,
            this.dialog.sourceSpeakAnimation,
            this.dialog.targetSpeakAnimation
        )
    }
}

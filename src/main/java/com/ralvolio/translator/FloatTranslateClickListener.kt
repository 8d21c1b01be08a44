/*
 * Click handler for the floating translate dialog that passes the dialog's current source text,
 * source language and both speak animations to the dialog's speak method; if the source view or
 * its text is missing, null is passed as the text.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.floatwindow.GlobalFloatTranslateDialog

class FloatTranslateClickListener(private val dialog: GlobalFloatTranslateDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        // Reads the source text aloud in the source language.
        dialog.speak(
            dialog.sourceText?.text?.toString(),
            dialog.sourceLanguage,
            dialog.sourceSpeakAnimation,
            dialog.targetSpeakAnimation
        )
    }
}

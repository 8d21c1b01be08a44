/*
 * On click, opens the language picker for the screen translation activity with its current source
 * language. Any exception is silently ignored, including one from a null `sourceLanguage`.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.screen.ScreenTranslationActivity

class ScreenTranslationClickHandler(
    private val activity: ScreenTranslationActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        try {
            ScreenTranslationActivity.showLanguagePicker(activity, true, activity.sourceLanguage!!.language)
        } catch (e: Exception) {
        }
    }
}

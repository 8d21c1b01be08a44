/*
 * Click listener that opens the screen translation activity's language picker, passing false and
 * the code of the activity's current target language.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.screen.ScreenTranslationActivity

internal class ScreenLanguageClick(
    private val activity: ScreenTranslationActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        ScreenTranslationActivity.showLanguagePicker(
            activity,
            false,
            activity.targetLanguage.language
        )
    }
}

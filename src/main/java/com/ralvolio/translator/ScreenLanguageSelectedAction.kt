/*
 * Makes the picked language the activity's target language, reloads the target history lists for
 * it, then shows the name read back from the activity.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.module.screen.ScreenTranslationActivity

class ScreenLanguageSelectedAction(private val activity: ScreenTranslationActivity) :
    (Language) -> Unit {
    override fun invoke(it: Language) {
        activity.targetLanguage = it
        activity.getTargetHistoryLists()
        activity.binding?.targetLanguageText?.text = activity.targetLanguage.name
    }
}

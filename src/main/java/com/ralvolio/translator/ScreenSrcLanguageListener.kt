package com.ralvolio.translator

import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.module.screen.ScreenTranslationActivity

class ScreenSrcLanguageListener(
    private val activity: ScreenTranslationActivity
) : (Language) -> Unit {

    override fun invoke(language: Language) {
        // The language is stored before the history reload; the label update is skipped when
        // binding is null.
        activity.sourceLanguage = language
        activity.getSrcHistoryLists()
        activity.binding?.sourceLanguageText?.text = language.name
    }
}

package com.ralvolio.translator

import androidx.lifecycle.lifecycleScope
import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.module.screen.ScreenTranslationActivity
import com.ralvolio.translator.module.screen.SrcHistoryListsCoroutine
import kotlinx.coroutines.launch

class ScreenSrcLanguageListener(
    private val activity: ScreenTranslationActivity
) : (Language) -> Unit {

    override fun invoke(language: Language) {
        // The language is stored before the history reload is launched; the label update is
        // skipped when binding is null.
        activity.sourceLanguage = language
        activity.lifecycleScope.launch(block = SrcHistoryListsCoroutine(activity, null))
        activity.binding?.srcLanguageText?.text = language.name
    }
}

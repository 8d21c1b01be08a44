package com.ralvolio.translator

import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.module.document.DocumentTransFragment

/**
 * The language picked in the document screen's dialog becomes its source (isSource) or target
 * language, and is saved.
 */
class LanguageModeCallback(
    private val fragment: DocumentTransFragment,
    private val isSource: Boolean
) : SimLangChoiceDialogFragment.LanguageSelectListener {
    override fun onLanguageSelected(language: Language) {
        fragment.viewModel.saveLanguage(language, isSource)
    }
}

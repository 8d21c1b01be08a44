package com.ralvolio.translator

import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.module.document.DocumentTransFragment

/** Stores the picked target language and shows its name. */
class DocLanguageSelectListener(
    private val fragment: DocumentTransFragment
) : (Language) -> Unit {

    override fun invoke(language: Language) {
        fragment.targetLanguage = language
        // The language is stored even when the binding is already gone.
        fragment.binding?.badgeText?.text = language.name
    }
}

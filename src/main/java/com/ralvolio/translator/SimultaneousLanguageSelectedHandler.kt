/*
 * Applies a picked source language: stores it on the fragment and shows its name in both the top
 * and bottom labels; without a binding only the field changes.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment

class SimultaneousLanguageSelectedHandler(private val fragment: SimultaneousTranslationFragment) : (Language) -> Unit {

    override fun invoke(language: Language) {
        fragment.sourceLanguage = language
        fragment.binding?.sourceLangTop?.setText(language.name)
        fragment.binding?.sourceLangBottom?.setText(language.name)
    }
}

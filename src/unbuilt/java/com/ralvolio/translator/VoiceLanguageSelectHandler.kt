/*
 * Applies a chosen voice language: it stores the language on the fragment, shows its name when the
 * binding exists, and refreshes the bottom page with the mapped code.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.module.voice.VoiceTranslationFragment

class VoiceLanguageSelectHandler(val fragment: VoiceTranslationFragment) : (Language) -> Unit {
    override fun invoke(language: Language) {
        val tag = fragment.logTag
        val lang = language.toString()
        fragment.selectedLanguage = language
        val langText = fragment.binding?.languageText
        langText?.let {
            it.text = language.name
        }
        // An unmapped language yields null, and that null is passed to updateBottomPage as is.
        val shortCode = VoiceLanguages.languageMap[language.language]
        fragment.updateBottomPage(shortCode, true)
    }
}

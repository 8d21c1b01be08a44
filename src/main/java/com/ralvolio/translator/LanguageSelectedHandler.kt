/*
 * Callback for a chosen language: it stores the choice as the fragment's target language and,
 * while the fragment has a binding, shows its name.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment

class LanguageSelectedHandler(val fragment: SimultaneousTranslationFragment) : Function1<Language, Unit> {
    override fun invoke(choice: Language) {
        //更新目标语言并显示语言名称
        fragment.targetLanguage = choice
        fragment.binding?.run {
            targetLanguageView.text = choice.name
        }
    }
}

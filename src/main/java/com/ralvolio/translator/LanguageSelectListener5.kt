/*
 * Stores a language chosen in the dialog as the fragment's source or target, depending on
 * isSource, and then tells the fragment to apply it.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment

//接收语言选择结果的监听
class LanguageSelectListener5(val isSource: Boolean, val fragment: SimultaneousTranslationFragment) : SimLangChoiceDialogFragment.LanguageSelectListener {
    override fun onLanguageSelected(bean: Language) {
        if (isSource) {
            fragment.sourceLanguage = bean
        } else {
            fragment.targetLanguage = bean
        }
        // The field is assigned first, so setLanguage already sees the new value.
        fragment.setLanguage(bean, isSource)
    }
}

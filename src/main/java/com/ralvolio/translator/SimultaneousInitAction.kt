/*
 * Sends the source and target language codes to the recorder, starts it and moves the fragment to
 * state 2 if it is in state 1, then refreshes the UI.
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment

class SimultaneousInitAction(val fragment: SimultaneousTranslationFragment) : () -> Unit {
    override fun invoke() {
        val languageCodes = arrayOf(fragment.sourceLanguage!!.language, fragment.targetLanguage.language)
        fragment.getRecorder().setLanguages(languageCodes)
        if (fragment.state == 1) {
            fragment.getRecorder().start()
            fragment.state = 2
        }
        System.currentTimeMillis()
        fragment.updateUiForState()
    }
}

/*
 * Swaps the screen-translation activity's source and target languages when a view is clicked, then
 * reapplies both selections.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.screen.ScreenTranslationActivity

class ScreenLanguageSwapListener(
    val activity: ScreenTranslationActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        with(activity) {
            val sourceLanguage2 = sourceLanguage
            // Nothing happens while no source language is set; after the swap the old target
            // becomes the source and is applied first.
            if (sourceLanguage2 != null) {
                val sourceLanguage3 = targetLanguage
                sourceLanguage = sourceLanguage3
                this.targetLanguage = sourceLanguage2
                applyLanguageSelection(true, sourceLanguage3)
                applyLanguageSelection(false, targetLanguage)
            }
        }
    }
}

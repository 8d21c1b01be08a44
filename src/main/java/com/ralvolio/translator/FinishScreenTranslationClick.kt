/*
 * Click handler that holds the screen translation activity and finishes it when the bound view is
 * clicked.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.screen.ScreenTranslationActivity

/**
 * exit screen translation module
 */
class FinishScreenTranslationClick(private val activity: ScreenTranslationActivity) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.finish()
    }

}

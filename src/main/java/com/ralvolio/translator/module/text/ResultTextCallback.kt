/*
 * Asks the view model to speak the result view's current text; a null text is passed on as null,
 * not empty.
 */
package com.ralvolio.translator.module.text

import androidx.appcompat.widget.AppCompatTextView

internal class ResultTextCallback(
    private val fragment: HomeTextTranslationFragment,
    private val view: AppCompatTextView
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel?.handleViewAction(HomeTextEvent.SpeakTranslation(view.text?.toString()))
    }
}

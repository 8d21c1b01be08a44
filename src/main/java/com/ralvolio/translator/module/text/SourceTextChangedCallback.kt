/*
 * Sends the input field's current text to the view model to be spoken as source text; a null text
 * stays null.
 */
package com.ralvolio.translator.module.text

import androidx.appcompat.widget.AppCompatEditText

internal class SourceTextChangedCallback(
    private val input: AppCompatEditText,
    private val fragment: HomeTextTranslationFragment
) : () -> Unit {
    override fun invoke() {
        val text = input.text
        fragment.viewModel?.handleViewAction(HomeTextEvent.SpeakSource(text?.toString()))
    }
}

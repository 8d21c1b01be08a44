/*
 * Handles the translate tap: reports content input, hides the keyboard, then sends the input text
 * to the view model as a Translate event.
 */
package com.ralvolio.translator.module.text

import android.view.View

import com.ralvolio.translator.KeyboardUtils

internal class TranslateClickListener(
    private val fragment: HomeTextTranslationFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        val text = fragment.binding?.searchInput?.text
        fragment.reportContentInput()
        KeyboardUtils.hideKeyboard(fragment.view)
        fragment.viewModel?.handleViewAction(HomeTextEvent.Translate(text.toString()))
    }
}

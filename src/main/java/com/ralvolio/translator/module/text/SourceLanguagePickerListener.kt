/*
 * Forwards a source language picked in the dialog to the view model, with its isLast flag and the
 * current input text.
 */
package com.ralvolio.translator.module.text

import com.ralvolio.translator.LanguageSelectedDialog
import com.ralvolio.translator.bean.Language

internal class SourceLanguagePickerListener(
    private val fragment: HomeTextTranslationFragment
) : LanguageSelectedDialog.OnLanguageSelectedListener {
    override fun onSelected(bean: Language, isLast: Boolean) {
        // The input text is null when the binding, input or its text is missing.
        fragment.viewModel?.handleViewAction(
            HomeTextEvent.SelectSource(
                isLast,
                bean,
                fragment.binding?.searchInput?.text?.toString()
            )
        )
    }
}

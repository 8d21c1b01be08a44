/*
 * Forwards a target language picked in the dialog, with its isLast flag, to the view model;
 * nothing is sent while viewModel is null.
 */
package com.ralvolio.translator.module.text

import com.ralvolio.translator.LanguageSelectedDialog
import com.ralvolio.translator.bean.Language

internal class TargetLanguagePickerListener(
    private val fragment: HomeTextTranslationFragment
) : LanguageSelectedDialog.OnLanguageSelectedListener {
    override fun onSelected(bean: Language, isLast: Boolean) {
        // Unlike the source picker, no input text is sent.
        fragment.viewModel?.handleViewAction(HomeTextEvent.SelectTarget(isLast, bean))
    }
}

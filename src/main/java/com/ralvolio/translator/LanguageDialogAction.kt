package com.ralvolio.translator

import com.ralvolio.translator.bean.Language

/**
 * What the language sheet asks of LanguageDialogViewModel: load the list, or search it.
 */
sealed class LanguageDialogAction {
    /**
     * sourceId is 1900 for the source side and 1901 for the target side; showAll adds the
     * "recognise language" entry on the source side; recentList fills the recent header.
     */
    data class InitDataAction(
        val sourceId: Int,
        val selectedCode: String,
        val showAll: Boolean,
        val recentList: List<Language>
    ) : LanguageDialogAction()

    data class SearchAction(val content: String) : LanguageDialogAction()
}

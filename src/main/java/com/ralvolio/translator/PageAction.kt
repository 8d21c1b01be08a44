/*
 * Page actions: initial setup (mode, selected language code, check flag, language list) or a
 * search with its query text.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.Language

import java.util.ArrayList

sealed class PageAction {
    data class InitDataAction(
        val mode: Int, val selectedLanguageCode: String, val isNeedCheckLanguage: Boolean,
        val list: ArrayList<Language>
    ) : PageAction()

    data class SearchAction(val content: String) : PageAction()
}

/*
 * Builds the source-language list for LanguageChoiceViewModel from the calling page and publishes
 * it through sourceLanguages.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.Language

class LanguageFilterCoroutine(
    private val fromPage: String,
    private val languages: List<Language>,
    private val viewModel: LanguageChoiceViewModel
) {

    internal suspend fun filter() {
        // Any page string other than exactly "from_page_screen" takes the path that keeps only
        // languages with a VoiceLanguages entry, adding copies of them.
        val resultAsSource = fromPage != "from_page_screen"
        val lang = if (resultAsSource) {
            val temp = mutableListOf<Language>()
            languages.forEach {
                // 只展示播音支持的语言
                if (VoiceLanguages.languageMap[it.language] != null) {
                    temp.add(LanguageChoiceViewModel.copyLanguage(it))
                }
            }
            temp
        } else {
            // onEach changes and returns the same list, so the caller's Language objects lose
            // their selection instead of copies.
            languages.onEach {
                it.selected = 0
            }
        }
        viewModel.sourceLanguages.value = lang
    }
}

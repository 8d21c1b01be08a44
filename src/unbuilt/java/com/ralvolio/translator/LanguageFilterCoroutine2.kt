/*
 * Keeps the languages whose name or full pinyin contains the query, case-sensitively; an empty
 * query matches every language. It then passes LanguageUiState values to stateFlow's b in a fixed
 * order, pausing 10 ms between them.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.Language

class LanguageFilterCoroutine2(
    private val query: String,
    private val viewModel: LanguageViewModel
) {
    suspend fun filter() {
        val list = viewModel.languages
        val result = ArrayList<Language>()

        for (item in list) {
            if (item.name.contains(query) || item.fullPinYin.contains(query)) {
                result.add(item)
            }
        }

        result.toString()

        val flow = viewModel.stateFlow

        // No match sends only OverlayVisibility(true); otherwise the order is
        // ListeningState(false), the filtered list, then OverlayVisibility(false).
        if (result.isEmpty()) {
            flow.b(LanguageUiState.OverlayVisibility(true))
            return
        }

        flow.b(LanguageUiState.ListeningState(false))
        CoroutineDelay.delay(10L)
        flow.b(LanguageUiState.LanguageListState(result, null))
        CoroutineDelay.delay(10L)
        flow.b(LanguageUiState.OverlayVisibility(false))
    }
}

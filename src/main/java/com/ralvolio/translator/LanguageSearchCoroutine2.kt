/*
 * Keeps the languages whose name or fullPinYin contains query, case-sensitively, and reports the
 * result through non-suspending trySend events. When nothing matches, only the empty layout is
 * shown. Otherwise the header view is hidden, the filtered list is shown and then the empty layout
 * is hidden, with each send 10 ms apart.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.Language
import kotlinx.coroutines.delay

class LanguageSearchCoroutine2(private val viewModel: LanguageDialogViewModel, private val query: String) {
    suspend fun search() {
        val filtered = arrayListOf<Language>()
        for(language in viewModel.languages) {
            if(language.name.contains(query) || language.fullPinYin.contains(query)){
                filtered.add(language)
            }
        }
        if(filtered.isEmpty()) {
            viewModel.stateFlow.trySend(UiEvent.ShowEmptyLayoutEvent(true))
            return
        }
        viewModel.stateFlow.trySend(UiEvent.UpdateHeaderViewEvent(false))
        delay(10L)
        viewModel.stateFlow.trySend(UiEvent.ShowSupportListEvent(filtered,null))
        delay(10L)
        viewModel.stateFlow.trySend(UiEvent.ShowEmptyLayoutEvent(false))
    }
}

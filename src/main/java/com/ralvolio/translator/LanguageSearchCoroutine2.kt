package com.ralvolio.translator

import com.ralvolio.translator.bean.Language

/**
 * Matching is case-sensitive on name or full pinyin; an empty query matches every language.
 */
class LanguageSearchCoroutine2(private val viewModel: LanguageSelectViewModel,private val query:String) {
    suspend fun search() {
        val filtered = arrayListOf<Language>()
        for(language in viewModel.languages) {
            if(language.name.contains(query) || language.fullPinYin.contains(query)){
                filtered.add(language)
            }
        }
        filtered.toString()
        // With no match only the empty layout is shown and the list is left as it was.
        if(filtered.isEmpty()) {
            viewModel.viewStateFlow.b(UiEvent.ShowEmptyLayoutEvent(true))
            return
        }
        viewModel.viewStateFlow.b(UiEvent.UpdateHeaderViewEvent(false))
        // The header, list and empty-layout events go out in this order, 10 ms apart.
        CoroutineDelay.delay(10L)
        viewModel.viewStateFlow.b(UiEvent.ShowSupportListEvent(filtered,null))
        CoroutineDelay.delay(10L)
        viewModel.viewStateFlow.b(UiEvent.ShowEmptyLayoutEvent(false))
    }
}

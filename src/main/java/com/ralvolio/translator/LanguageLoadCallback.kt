/*
 * Receives the repository's load result for LanguageChoiceViewModel. Success sets loadingState to
 * 0 and filters the list, and an error sets it to -1.
 */
package com.ralvolio.translator

import androidx.lifecycle.viewModelScope
import com.ralvolio.translator.bean.Language
import kotlinx.coroutines.launch

class LanguageLoadCallback(
    private val viewModel: LanguageChoiceViewModel,
    private val fromPage: String
) : LanguageRepository2.LanguageListener {

    override fun onSuccess(languages: List<Language>) {
        viewModel.loadingState.value = 0
        viewModel.viewModelScope.launch { LanguageFilterCoroutine(fromPage, languages, viewModel).filter() }
    }

    override fun onError() {
        viewModel.loadingState.value = -1
    }

    /**
     * An empty result leaves loadingState and both lists unchanged.
     */
    override fun onEmpty() {
    }
}

package com.ralvolio.translator

import android.app.Application
import android.text.TextUtils
import android.util.SparseArray
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolio.translator.bean.Language
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap

/**
 * Holds the language list and its letter index, and publishes both through stateFlow.
 */
class LanguageViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Starts as an empty list with null index titles, so the first collector gets an empty list
     * state.
     */
    private val stateFlow = MutableStateFlow<LanguageUiState>(
        LanguageUiState.LanguageListState(
            ArrayList<Language>(), null
        )
    )

    val stateLiveData = StateFlowHolder(stateFlow)
    /**
     * Marks the language matching code as selected and rebuilds the index. Key 0 is always "#".
     * Other keys are a language's position plus one. For first letters A, A, B the index is 0:"#",
     * 1:"A", 3:"B".
     */
    private fun refreshIndexes(code: String?) {
        indexTitles.clear()
        indexMap[0] = "#"
        var i = 1
        //刷新ui bean对应的索引
        for (language in languages) {
            if (TextUtils.equals(code, language.language)) {
                language.selected = 1
            } else {
                language.selected = 0
            }

            // Only the first language with each letter gets a key, so that key marks where the
            // letter's group starts.
            if (!indexMap.containsValue(language.firstPinYin)) {
                indexMap[Integer.valueOf(i)] = language.firstPinYin
            }
            i++
        }
        for (entry in indexMap.entries) {
            indexTitles.put(entry.key, entry.value)
        }

        // The state holds the same languages and indexTitles objects, so a later refresh changes
        // them in place.
        stateFlow.value = LanguageUiState.LanguageListState(languages, indexTitles)
        // indexMap is only scratch space; indexTitles keeps the result.
        indexMap.clear()
    }

    /**
     * Applies the same selection rule, then fills icon and pinyin from the repository cache when
     * either is empty. All three fields are overwritten together.
     */
    private fun fillLanguageDetails(code: String?, list: List<Language>) {
        for (language in list) {
            if (TextUtils.equals(code, language.language)) {
                language.selected = 1
            } else {
                language.selected = 0
            }
            if (TextUtils.isEmpty(language.icon) || TextUtils.isEmpty(language.firstPinYin)) {
                val repositoryLanguage =
                    LanguageRepository.CacheHolder.instance.findLanguage(language.language)
                language.firstPinYin = repositoryLanguage.firstPinYin
                language.fullPinYin = repositoryLanguage.fullPinYin
                language.icon = repositoryLanguage.icon
            }
        }
        // The list joins languages only after a 10 ms delay, not by the time this returns.
        MainThreadHandler.postDelayed(10L) {
            languages.addAll(list)
        }
    }

    private var loadJob: Job? = null
    private var searchJob: Job? = null

    fun dispatchAction(viewAction: LanguageSelectParams) {
        when (viewAction) {
            is LanguageSelectParams.LanguageQuery -> {
                launchLoad(viewAction)
            }
            is LanguageSelectParams.SearchAction -> {
                // Any running search is cancelled first, so only the latest query continues.
                searchJob?.cancel()
                with(viewAction.content) {
                    if (TextUtils.isEmpty(this)) {
                        // Empty text hides the overlay, sets listening, then restores the full
                        // list, in that order.
                        stateFlow.value = LanguageUiState.OverlayVisibility(false)
                        stateFlow.value = LanguageUiState.ListeningState(true)
                        stateFlow.value = LanguageUiState.LanguageListState(languages, indexTitles)
                    } else {
                        searchJob = viewModelScope.launch {
                            LanguageRepository2.filter(this@with, this@LanguageViewModel)
                        }
                    }
                }
            }
        }
    }

    private fun launchLoad(query: LanguageSelectParams.LanguageQuery) {
        val selectedCode = query.selectedLanguageCode
        val isNeedFilter = query.isNeedCheckLanguage
        val list = query.list
        selectedIndex = query.mode
        // Cleared before loading so new results don't stack on old ones.
        languages.clear()
        loadJob = viewModelScope.launch {
            LanguageRepository2.loadLanguages(isNeedFilter, selectedCode, list)
        }
    }

    private val languages = ArrayList<Language>()
    private val pinYinSorter = LanguageRepository2()

    override fun onCleared() {
        super.onCleared()
        loadJob?.cancel()
        searchJob?.cancel()
    }

    /**
     * Stays -1 until the first query sets it from its mode.
     */
    private var selectedIndex = -1
    private val indexTitles = SparseArray<String>()
    private val indexMap = HashMap<Int, String>()
}

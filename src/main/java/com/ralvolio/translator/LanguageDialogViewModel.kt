package com.ralvolio.translator

import android.app.Application
import android.text.TextUtils
import android.util.SparseArray
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolio.translator.bean.Language
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Holds the language list of the language sheet and its letter index, and sends what the sheet
 * shows through stateFlow (collected by LanguageStateEmitter).
 */
class LanguageDialogViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Events wait in the channel until the sheet collects them, so none is lost between two
     * collections.
     */
    val stateFlow = Channel<UiEvent>(Channel.UNLIMITED)

    val languages = ArrayList<Language>()
    val languageLoader = LanguageRepository2()

    /**
     * Stays -1 until the first InitDataAction sets it: 1900 for the source side, 1901 for the
     * target side.
     */
    var selectedIndex = -1
    val indexTitles = SparseArray<String>()
    private val indexMap = HashMap<Int, String>()

    private var loadJob: Job? = null
    private var searchJob: Job? = null

    fun dispatchAction(viewAction: LanguageDialogAction) {
        when (viewAction) {
            is LanguageDialogAction.InitDataAction -> {
                selectedIndex = viewAction.sourceId
                // Cleared before loading so new results don't stack on old ones.
                languages.clear()
                loadJob?.cancel()
                loadJob = viewModelScope.launch {
                    loadLanguages(viewAction.showAll, viewAction.selectedCode, viewAction.recentList)
                }
            }
            is LanguageDialogAction.SearchAction -> {
                // Any running search is cancelled first, so only the latest query continues.
                searchJob?.cancel()
                with(viewAction.content) {
                    if (TextUtils.isEmpty(this)) {
                        // Empty text hides the empty layout, shows the header again, then restores
                        // the full list, in that order.
                        stateFlow.trySend(UiEvent.ShowEmptyLayoutEvent(false))
                        stateFlow.trySend(UiEvent.UpdateHeaderViewEvent(true))
                        stateFlow.trySend(UiEvent.ShowSupportListEvent(languages, indexTitles))
                    } else {
                        searchJob = viewModelScope.launch {
                            LanguageSearchCoroutine2(this@LanguageDialogViewModel, this@with).search()
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills languages from the registry cache, or from the network when the cache is empty (then
     * LanguageDialogLoadCallback finishes the job).
     */
    private suspend fun loadLanguages(showRecognize: Boolean, languageCode: String, page: List<Language>) {
        val registry = LanguageManager.Holder.getInstance()
        if (registry.readAllLanguageFormSp().isEmpty()) {
            // Locale.ROOT keeps lowercasing independent of the device locale.
            val language = LanguageUtils2.getSystemLanguageCode().lowercase(Locale.ROOT)
            languageLoader.loadLanguages(language, LanguageDialogLoadCallback(this, showRecognize, languageCode, page))
        } else {
            languages.addAll(registry.languageList)
            // The recognize entry, code "-1", is put first only on the source side and only when
            // showRecognize is set.
            if (selectedIndex == 1900 && showRecognize) {
                languages.add(0, registry.resolveLanguage("-1", AppContextHolder.getString(R.string.ssfyj_app_ts_main_text_check_language)))
            }
            refreshIndexes(this, languageCode)
            fillLanguageDetails(this, languageCode, page)
        }
    }

    override fun onCleared() {
        super.onCleared()
        loadJob?.cancel()
        searchJob?.cancel()
    }

    companion object {
        /**
         * Marks the language matching code as selected and rebuilds the index, then sends the
         * list. Key 0 is always "#". Other keys are a language's position plus one. For first
         * letters A, A, B the index is 0:"#", 1:"A", 3:"B".
         */
        @JvmStatic
        fun refreshIndexes(viewModel: LanguageDialogViewModel, code: String?) {
            with(viewModel) {
                indexTitles.clear()
                indexMap[0] = "#"
                var i = 1
                //刷新ui bean对应的索引
                for (language in languages) {
                    language.selected = if (TextUtils.equals(code, language.language)) 1 else 0

                    // Only the first language with each letter gets a key, so that key marks where
                    // the letter's group starts.
                    if (!indexMap.containsValue(language.firstPinYin)) {
                        indexMap[Integer.valueOf(i)] = language.firstPinYin
                    }
                    i++
                }
                for (entry in indexMap.entries) {
                    indexTitles.put(entry.key, entry.value)
                }
                // indexMap is only scratch space; indexTitles keeps the result.
                indexMap.clear()
                stateFlow.trySend(UiEvent.ShowSupportListEvent(languages, indexTitles))
            }
        }

        /**
         * Applies the same selection rule to the recent list, fills icon and pinyin from the
         * registry when either is empty, and sends the list to the recent header.
         */
        @JvmStatic
        fun fillLanguageDetails(viewModel: LanguageDialogViewModel, code: String?, list: List<Language>) {
            for (language in list) {
                language.selected = if (TextUtils.equals(code, language.language)) 1 else 0
                if (TextUtils.isEmpty(language.icon) || TextUtils.isEmpty(language.firstPinYin)) {
                    val repositoryLanguage = LanguageManager.Holder.getInstance().findLanguage(language.language)
                    language.firstPinYin = repositoryLanguage.firstPinYin
                    language.fullPinYin = repositoryLanguage.fullPinYin
                    language.icon = repositoryLanguage.icon
                }
            }
            viewModel.stateFlow.trySend(UiEvent.ShowRecentListEvent(list))
        }
    }
}

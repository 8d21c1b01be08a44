/*
 * Publishes the language list for a language-picker screen as StateFlows. Three page keys take a
 * fixed registry or manager list directly. Any other page goes through LanguageFilterCoroutine, on
 * the cached manager list or on a list fetched by LanguageRepository2. The fetch path reports
 * through LanguageLoadCallback, which sets loadingState and then runs the same filter.
 */
package com.ralvolio.translator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolio.translator.bean.Language
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LanguageChoiceViewModel : ViewModel() {
    private val languageRepository = LanguageRepository2()
 /**
  * The value stays null until a list is published; the filter and the callback both write into
  * these flows.
  */
 val sourceLanguages = MutableStateFlow<List<Language>?>(null)
 val loadingState = MutableStateFlow<Int?>(null)
 val targetLanguages = MutableStateFlow<List<Language>?>(null)
    var currentJob: Job? = null
    
    companion object {

        /**
         * Builds a new Language instance carrying the same six field values. The lists published
         * for the three fixed pages therefore never hand out the registry's own Language objects.
         */
        fun copyLanguage(original: Language): Language {
            return Language(
                language = original.language,
                name = original.name,
                firstPinYin = original.firstPinYin,
                firstEn = original.firstEn,
                fullPinYin = original.fullPinYin,
                icon = original.icon
            )
        }
    }
    fun loadLanguages(fromPage: String) {
        // Each of these three keys publishes a complete copied list and returns early, so it skips
        // filtering and leaves targetLanguages and loadingState untouched.
        when (fromPage) {
            "from_page_webpage" -> {
                val sourceList = ArrayList<Language>()
                for (language in LanguageManager.Holder.getInstance().languageList) {
                    sourceList.add(copyLanguage(language))
                }
                sourceLanguages.value = sourceList
                return
            }

            "from_page_document" -> {
                val documentList = ArrayList<Language>()
                for (language in LanguageRegistry.documentLanguages) {
                    documentList.add(copyLanguage(language))
                }
                sourceLanguages.value = documentList
                return
            }

            "from_page_sim_voice" -> {
                val simVoiceList = ArrayList<Language>()
                for (language in LanguageRegistry.allLanguages) {
                    simVoiceList.add(copyLanguage(language))
                }
                sourceLanguages.value = simVoiceList
                return
            }
        }

        // An empty manager list means nothing is cached yet. The repository is asked for languages
        // using the lowercased system language code, and the callback carries fromPage on to the
        // filter.
        if (LanguageManager.Holder.getInstance().languageList.isEmpty()) {
            viewModelScope.launch {
                languageRepository.loadLanguages(
                    LanguageUtils2.getSystemLanguageCode().lowercase(),
                    LanguageLoadCallback(this@LanguageChoiceViewModel,fromPage)
                )
            }
        } else {
            // The cached list is passed to the filter as is, without copyLanguage.
            val sourceList = LanguageManager.Holder.getInstance().languageList
            viewModelScope.launch { LanguageFilterCoroutine(fromPage, sourceList, this@LanguageChoiceViewModel).filter() }
        }
    }


}

/*
 * Collects the dialog fragment's language list flow while its lifecycle is at least CREATED,
 * restarting collection each time it re-enters that state. Each non-null list marks the entry
 * matching the selected code and builds a letter index keyed by list position. On voice or screen
 * pages it also prepends a recent-languages entry. The results go to the item decoration, the
 * letter indicator and the adapter, and null emissions are ignored.
 */
package com.ralvolio.translator

import android.util.SparseArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralvolio.translator.bean.Language
import kotlinx.coroutines.flow.FlowCollector

class LangChoiceLifecycleCollector(private val owner: SimLangChoiceDialogFragment) {

    suspend fun collect() {
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            LangListCollector(owner).collect()
        }
    }

    private class LangListCollector(private val owner: SimLangChoiceDialogFragment) {

        suspend fun collect() {
            owner.viewModel.langListFlow.collect(LangListEmitter(owner))
        }

        private class LangListEmitter(private val owner: SimLangChoiceDialogFragment) :
            FlowCollector<List<Language>?> {

            override suspend fun emit(value: List<Language>?) {
                value.toString()
                if (value != null) {
                    val indicators = SparseArray<String>()
                    val indicatorMap = HashMap<Int, String>()
                    val choiceCode = owner.selectedLanguageCode
                    if (SimLangChoiceDialogFragment.isFromVoiceOrScreenPage(owner.fromPage)) {
                        indicatorMap[0] = "#"
                    }
                    // 如果是语音或者屏幕页面，索引需要多一个最近使用的。也会预留index0的位置

                    for ((index, language) in value.withIndex()) {
                        val languageCode = language.language.lowercase()
                        // Both sides are lowercased, so a selected code "EN" marks an entry with
                        // code "en", and every matching entry is marked.
                        if (languageCode == choiceCode.lowercase()) {
                            language.setSelected(1)
                        }
                        // Only the first language with each initial gets a key. For Arabic 'A',
                        // Amharic 'A', Bengali 'B' on a voice page the map becomes {0:'#', 1:'A',
                        // 3:'B'}, pointing each letter at its group's first row in the list that
                        // includes the recent entry.
                        if (!indicatorMap.containsValue(language.firstPinYin)) {
                            val key = if (SimLangChoiceDialogFragment.isFromVoiceOrScreenPage(owner.fromPage)) index + 1 else index
                            indicatorMap[key] = language.firstPinYin
                        }
                    }
                    val languageList = ArrayList<Language>()
                    if (SimLangChoiceDialogFragment.isFromVoiceOrScreenPage(owner.fromPage)) {
                        languageList.add(LanguageRepository.getInstance().createRecentLanguage())
                    }
                    languageList.addAll(value)
                    languageList.size
                    owner.itemDecoration?.setLanguages(languageList)
                    for (entry: Map.Entry<Int, String> in indicatorMap.entries) {
                        indicators.put(entry.key, entry.value)
                    }
                    owner.binding?.letterIndicator?.setIndicators(indicators)
                    owner.binding?.letterIndicator?.setOnIndicatorIndexChangeListener(
                        LetterIndicatorListener(indicators, owner)
                    )

                    value.size
                    // The adapter gets the raw list without the recent entry, while the decoration
                    // above got the list with it.
                    owner.targetLanguageAdapter?.setItems(value)
                }
            }
        }
    }
}

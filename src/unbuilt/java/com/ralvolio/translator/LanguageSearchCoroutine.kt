/*
 * Filters the view model's sourceLanguages by a query and publishes the result to targetLanguages
 * as a SearchData. A language matches when its name or its fullPinYin contains the query.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.dialog.language.SearchData
import java.util.Locale

class LanguageSearchCoroutine(val viewModel: LanguageChoiceViewModel, val query: String) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        // A null list counts as no languages, so it ends in the empty-result case.
        val allLanguages = viewModel.sourceLanguages.value as List<Language>?
        val results = ArrayList<Language>()
        if (allLanguages != null) {
            // Name, pinyin and query are all lowercased with Locale.ROOT, so matching
            // ignores case.
            for (lang in allLanguages) {
                // An empty query matches every language, because every string contains "".
                if (!lang.name.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT)) && !lang.fullPinYin
                        .lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))
                ) {
                    continue
                }
                results.add(lang)
            }
        }
        // No matches sends a null list with 0; otherwise the matches go out with 1. For example,
        // "eng" against English and French gives [English] with 1.
        if (results.isEmpty()) {
            viewModel.targetLanguages.b(SearchData(null, 0))
        } else {
            viewModel.targetLanguages.b(SearchData(results, 1))
        }
    }
}

/*
 * Fetches the language list for a platform id through a lazily created TranslatorApi2 service,
 * sorts it by full pinyin, and publishes it to the shared LanguageManager map and list before
 * notifying the listener. A non-empty list is also written to two preference stores, with the list
 * stored as JSON alongside a version tag. A null response reports onEmpty, and any other
 * non-success outcome reports onError.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.bean.LanguagesBean
import com.ralvolio.translator.bean.TranslatorWrapper

class LanguageRepository2 {
    interface LanguageListener {
        fun onSuccess(languages: List<Language>)

        fun onError()

        fun onEmpty()
    }

    private var service: TranslatorApi2? = null

    suspend fun loadLanguages(
        platformId: String,
        callback: LanguageListener?
    ) {
        // The service is created on the first call and kept for later calls.
        if (service == null) {
            service  = RetrofitHolder.instance.retrofit.create(TranslatorApi2::class.java)
        }
        // A null response from getLanguages, or a null service, skips this block and reaches the
        // onEmpty elvis below.
        service?.getLanguages(platformId)?.let {

            // A wrapper with no result or no language list is reported as an error.
            if (it is TranslationResult.Success && it.data?.result?.languages != null) {
                (it.data!!.result!!.languages!!.sortedWith(FullPinYinComparator())).let { languages ->
                    LanguageManager.instanceLazy.value.run {
                        // The map is keyed by each entry's language field, so a duplicate key
                        // keeps the entry that comes last in sorted order.
                        languageMap.clear()
                        languages.forEach { ll ->
                            languageMap.put(ll.language, ll)
                        }
                        // Clearing before adding makes the list mirror this response instead of
                        // accumulating across calls.
                        languageList.clear()
                        languageList.addAll(languages)
                    }
                    // The listener runs after LanguageManager is updated, so it sees the new data;
                    // an empty list still counts as success.
                    callback?.onSuccess(languages)

                    // Cache the list together with the version it was loaded for
                    if (languages.isNotEmpty()) {
                        AppConfigSp.instanceLazy.value.putString(
                            "key_app_current_version_tag",
                            "10010_1.1.0"
                        )
                        AllLanguageSpStore.instance.putString(
                            "all_language_list",
                            JsonUtils.bean2Json(languages)
                        )
                    }
                }
            } else {
                // Every non-success result, or a success without a language list, reports onError.
                callback?.onError()
                if (it is TranslationResult.Failure.ExceptionFailure) {
                    it.message
                }
                if (it is TranslationResult.Failure.ServerFailure) {
                    it.body
                }
            }
        } ?: callback?.onEmpty()
    }

    /**
     * Orders by fullPinYin with compareValues, where a null fullPinYin sorts before any non-null
     * one; a null Language element throws NullPointerException.
     */
    class FullPinYinComparator : Comparator<Language?> {
        override fun compare(
            o1: Language?,
            o2: Language?
        ): Int {
            return compareValues(
                o1!!.fullPinYin,
                o2!!.fullPinYin
            )
        }
    }
}

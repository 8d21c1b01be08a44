/*
 * Lazily created singleton store, named ScreenTranslatorLanguageSp, that holds the screen
 * translator's source and target language strings.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.Language

class ScreenLanguagePrefs : KeyValueStore() {
    override fun getSpName(): String = "ScreenTranslatorLanguageSp"

    /**
     * Returns an empty string when no source language has been saved.
     */
    fun getSourceLanguage(): String = getString("screen_source_language", "")

    /**
     * When nothing is saved, falls back to an English Language with code "en", serialized to JSON
     * and rebuilt on every call.
     */
    fun getTargetLanguage(): String {
        val def = Language("en", AppContextHolder.getString(R.string.ssfyj_app_ts_main_english))
        val defLanguageJson = JsonUtils.bean2Json(def)
        return getString("screen_target_language", defLanguageJson)
    }

    companion object {
        private val instance = lazy(
            LazyThreadSafetyMode.SYNCHRONIZED
        ) { ScreenLanguagePrefs() }

        @JvmStatic
        fun getInstance(): ScreenLanguagePrefs = instance.value
    }
}

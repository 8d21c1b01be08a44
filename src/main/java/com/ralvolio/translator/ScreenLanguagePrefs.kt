package com.ralvolio.translator

import com.ralvolio.translator.bean.Language

class ScreenLanguagePrefs : KeyValueStore() {
    override val preferenceName: String
        get() = "ScreenTranslatorLanguageSp"

    /**
     * Empty string when no source language is stored.
     */
    val sourceLanguage: String
        get() = getString("screen_source_language", "")

    /**
     * The fallback is an English Language serialized to JSON, so an unset key still returns
     * parseable JSON.
     */
    fun getTargetLanguage(): String {
        val def = Language("en", AppContext.getString(2131821203))
        val defLanguageJson = LoginHelper.toJsonString(def)
        return getString("screen_target_language", defLanguageJson)
    }

    companion object {
        private val instance = lazy(
            LazyThreadSafetyMode.SYNCHRONIZED
        ) { ScreenLanguagePrefs() }

        fun getInstance(): ScreenLanguagePrefs = instance.value
    }
}

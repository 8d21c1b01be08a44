/*
 * Sets up the languages of the text translation view model. load adds a default history entry
 * once, then collects cached languages, the source and target history lists, saved selections and
 * the system locale. With a non-empty cache it initialises the view model directly; otherwise it
 * requests languages with the system language code and leaves the outcome to HomeTextLoadCallback.
 * That callback either initialises the view model or falls back to defaults, writes the owner's
 * fields and then persists the selections.
 */
package com.ralvolio.translator

import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.database.bean.TextTransHistoryBean
import com.ralvolio.translator.module.text.HomeTextTranslationViewModel
import com.ralvolio.translator.module.text.TranslationEvent
import java.util.Locale

class HomeTextLoader(private val owner: HomeTextTranslationViewModel) {

    suspend fun load() {
        // Insert the default history record only once
        if (!LanguageSpStore.instance.getBoolean("had_add_default_history", false)) {
            TranslationHistoryChecker.historyDao.insert(TextTransHistoryBean(
                "zh", "en",
                AppContextHolder.getString(com.ralvolio.translator.R.string.record_3_src),
                AppContextHolder.getString(com.ralvolio.translator.R.string.record_3_dst)
            ))
            LanguageSpStore.instance.putBoolean("had_add_default_history", true)
        }

        // Load languages
        val languageRepository = LanguageManager.Holder.getInstance()
        val languages = languageRepository.readAllLanguageFormSp()
        val history = mutableListOf<Language>()
        history.addAll(TextLanguageManager.getInstance().getSourceLanguages())
        val targetHistory = mutableListOf<Language>()
        targetHistory.addAll(TextLanguageManager.getInstance().getTargetLanguages())

        // Load saved language selections
        val textLanguageManager = TextLanguageManager.getInstance()
        val savedSource = LanguageSpStore.instance.getString("text_source_language", "")
        // A missing or empty saved value means no selection (null); otherwise the stored JSON
        // becomes a Language.
        val sourceLanguage = if (TextUtils.isEmpty(savedSource)) null
            else JsonUtils.json2Bean(savedSource, Language::class.java)

        val savedTarget = LanguageSpStore.instance.getString("text_target_language", "")
        val targetLanguage = if (TextUtils.isEmpty(savedTarget)) null
            else JsonUtils.json2Bean(savedTarget, Language::class.java)

        // API 24 and up takes the first locale of the list; older versions use the deprecated
        // single locale.
        val systemLocale = Resources.getSystem().configuration.let { config ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.locales[0]
            } else {
                config.locale
            }
        }

        systemLocale.let {
            it.language; it.displayLanguage; it.displayName
        }

        val nation = LanguageUtils2.getSystemLanguageCode()
        val hasLanguages = languages.isNotEmpty()
        // Both initLanguages and persistLanguages take the target selection before the source one.
        if (hasLanguages) {
            HomeTextTranslationViewModel.initLanguages(owner, systemLocale, languages, targetLanguage, sourceLanguage)
        } else {
            val callback = HomeTextLoadCallback(owner, systemLocale, targetLanguage, sourceLanguage, targetHistory, history)
            owner.pendingRequests.loadLanguages(nation, callback)
        }
    }

    /**
     * Receives the outcome of the language request, using the selections and history lists
     * captured when load ran.
     */
    class HomeTextLoadCallback(
        private val owner: HomeTextTranslationViewModel,
        private val systemLocale: Locale,
        private val targetLanguage: Language?,
        private val sourceLanguage: Language?,
        private val targetHistory: List<Language>,
        private val sourceHistory: List<Language>
    ) : LanguageRepository2.LanguageListener {

        /**
         * An empty result sets and persists nothing.
         */
        override fun onEmpty() {}

        override fun onError() {
            val code = systemLocale.language.lowercase()
            // Saved selections always win. With none saved, a code isChineseCode accepts gives
            // source "en"/English and a target of that system code with the Chinese label; any
            // other code gives source "" with the select-language label and target "en"/English.
            if (LanguageManager.isChineseCode(code)) {
                owner.sourceLanguageCode = sourceLanguage?.language ?: "en"
                owner.sourceLanguageName = sourceLanguage?.name ?: AppContextHolder.getString(com.ralvolio.translator.R.string.ssfyj_app_ts_main_english)
                owner.targetLanguageCode = targetLanguage?.language ?: systemLocale.language.lowercase()
                owner.targetLanguageName = targetLanguage?.name ?: AppContextHolder.getString(com.ralvolio.translator.R.string.ssfyj_app_ts_main_chinese)
                // trySend does not suspend and its result is ignored, so the header update can be
                // dropped.
                owner.uiState.trySend(TranslationEvent.HeaderTexts(owner.sourceLanguageName, owner.targetLanguageName))
            } else {
                owner.sourceLanguageCode = sourceLanguage?.language ?: ""
                owner.sourceLanguageName = sourceLanguage?.name ?: AppContextHolder.getString(com.ralvolio.translator.R.string.select_language)
                owner.targetLanguageCode = targetLanguage?.language ?: "en"
                owner.targetLanguageName = targetLanguage?.name ?: AppContextHolder.getString(com.ralvolio.translator.R.string.ssfyj_app_ts_main_english)
                owner.uiState.trySend(TranslationEvent.HeaderTexts(owner.sourceLanguageName, owner.targetLanguageName))
            }
            // Runs after either branch, passing the captured selections, possibly null, and both
            // history lists.
            HomeTextTranslationViewModel.persistLanguages(owner, this.targetLanguage, this.sourceLanguage, targetHistory, sourceHistory)
        }

        override fun onSuccess(languages: List<Language>) {
            // Same setup as the cached path in load, but with the freshly loaded list.
            HomeTextTranslationViewModel.initLanguages(owner, systemLocale, languages, targetLanguage, sourceLanguage)
            owner.targetLanguageCode
            owner.sourceLanguageCode
            HomeTextTranslationViewModel.persistLanguages(owner, targetLanguage, sourceLanguage, targetHistory, sourceHistory)
        }
    }
}

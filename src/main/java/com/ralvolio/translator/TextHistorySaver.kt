/*
 * Stores one text-translation history row built from the view model's language codes and the
 * bean's source and target text. It returns the id from the DAO insert.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.TextTranslatorBean
import com.ralvolio.translator.database.bean.TextTransHistoryBean
import com.ralvolio.translator.database.dao.TextTransHistoryDao
import com.ralvolio.translator.module.text.HomeTextTranslationViewModel

class TextHistorySaver(
    private val textModule: HomeTextTranslationViewModel,
    private val translatorBean: TextTranslatorBean
) {
    fun save(): Long {
        val sourceLang = textModule.sourceLanguageCode
        val sourceText = translatorBean.sourceContent
        val targetLang = textModule.targetLanguageCode
        val targetText = translatorBean.targetContent
        // Stays 0 when either language code fails LanguageManager.isValidLanguageCode. In that
        // case no row is inserted.
        var historyId = 0L
        
        if (LanguageManager.isValidLanguageCode(sourceLang)) {
            val isValidTarget = LanguageManager.isValidLanguageCode(targetLang)
            if (isValidTarget) {
                val textHistoryDao: TextTransHistoryDao = TranslationHistoryChecker.historyDao
                val historyEntry = TextTransHistoryBean(sourceLang, targetLang, sourceText, targetText)
                historyId = textHistoryDao.insert(historyEntry)
            }
        }

        return historyId
    }
}

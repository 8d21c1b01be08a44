/*
 * Reads the has-history flag first, then the recent list from the history DAO, and sends both as
 * one HistoryList event.
 */
package com.ralvolio.translator.module.text

import com.ralvolio.translator.TranslationHistoryChecker

internal suspend fun HomeTextTranslationViewModel.loadHistory() {
    val hasHistory = TranslationHistoryChecker.hasTranslationHistory()
    uiState.trySend(
        TranslationEvent.HistoryList(
            TranslationHistoryChecker.historyDao.getRecentTenHistory(),
            hasHistory
        )
    )
}

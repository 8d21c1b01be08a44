/*
 * Runs the same steps as loadHistory: has-history flag first, then the recent DAO list, sent
 * together as one HistoryList event.
 */
package com.ralvolio.translator.module.text

import com.ralvolio.translator.TranslationHistoryChecker

internal suspend fun HomeTextTranslationViewModel.refreshHistory() {
    val hasHistory = TranslationHistoryChecker.hasTranslationHistory()
    uiState.trySend(
        TranslationEvent.HistoryList(
            TranslationHistoryChecker.historyDao.getRecentTenHistory(),
            hasHistory
        )
    )
}

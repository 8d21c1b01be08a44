/*
 * Reads all document translation history rows from AppDatabase on the IO dispatcher, drops nulls,
 * then publishes the list to the view model's historyList.
 */
package com.ralvolio.translator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.ralvolio.translator.database.AppDatabase

class HistoryLoader(private val viewModel: DocumentViewModel) {
    suspend fun load() {
        val history = withContext(Dispatchers.IO) { AppDatabase.getDatabase(AppContextHolder.context).documentTransHistoryDao().getAll().filterNotNull() }
        viewModel.historyList.value = history
    }
}

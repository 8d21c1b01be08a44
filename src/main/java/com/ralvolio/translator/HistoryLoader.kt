package com.ralvolio.translator

import com.ralvolio.translator.database.AppDatabase

class HistoryLoader(private val viewModel: DocumentViewModel) {
    suspend fun load() {
        // The database read runs on the background dispatcher; historyList is assigned only after
        // it returns.
        val history = CoroutineLauncher.runOn({ AppDatabase.getDatabase(AppContext.instance).documentTransHistoryDao().getAll() }, AppDispatchers.background)
        viewModel.historyList.value = history
    }
}

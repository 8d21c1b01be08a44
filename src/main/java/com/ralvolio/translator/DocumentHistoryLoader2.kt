package com.ralvolio.translator

class DocumentHistoryLoader2(
    val viewModel: DocumentTransViewModel,
    val callback: HistoryLoadCallback
) {
    suspend fun load() {
        // The index is advanced before the query, so each call fetches the next page.
        viewModel.pageIndex++
        val newData = viewModel.documentHistoryDao.getHistoryByPage(viewModel.pageIndex)
        viewModel.stateFlow.value = viewModel.stateFlow.value?.plus(newData)
        callback.onLoadFinished()
        // Fewer than 10 rows marks the last page and stops further loading.
        if (newData.size < 10) {
            callback.setHasMore(false)
        }
    }
}

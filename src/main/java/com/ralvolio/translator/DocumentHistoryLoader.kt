package com.ralvolio.translator

class DocumentHistoryLoader(
    private val viewModel: DocumentTransViewModel,
    private val callback: HistoryLoadCallback?
) {

    fun load() {
        // Always reloads from the first page.
        viewModel.pageIndex = 1
        val history = viewModel.documentHistoryDao.value.getHistoryByPage(viewModel.pageIndex)

        viewModel.stateFlow.submit(history)

        // A page shorter than 10 ends paging. A full page leaves hasMore unchanged.
        if (history.size < 10) {
            callback?.setHasMore(false)
        }
    }
}

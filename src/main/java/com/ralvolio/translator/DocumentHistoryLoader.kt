package com.ralvolio.translator

import com.scwang.smart.refresh.layout.api.RefreshLayout

class DocumentHistoryLoader(
    private val viewModel: DocumentTransViewModel,
    private val callback: RefreshLayout?
) {

    fun load() {
        // Always reloads from the first page.
        viewModel.pageIndex = 1
        val history = viewModel.documentHistoryDao.value.getHistoryByPage(viewModel.pageIndex).filterNotNull()

        viewModel.stateFlow.value = history

        // A page shorter than 10 ends paging. A full page leaves paging on.
        if (history.size < 10) {
            callback?.setNoMoreData(true)
        }
    }
}

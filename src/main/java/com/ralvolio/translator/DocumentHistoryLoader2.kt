/*
 * Loads the next page of document history into the view model's state and ends the refresh
 * layout's load-more. The page index is raised before the query. A page with fewer than 10
 * non-null rows marks the list as having no more data.
 */
package com.ralvolio.translator

import com.scwang.smart.refresh.layout.api.RefreshLayout

class DocumentHistoryLoader2(
    val viewModel: DocumentTransViewModel,
    val callback: RefreshLayout
) {
    suspend fun load() {
        viewModel.pageIndex++
        val newData = viewModel.documentHistoryDao.value.getHistoryByPage(viewModel.pageIndex).filterNotNull()
        viewModel.stateFlow.value = viewModel.stateFlow.value?.plus(newData)
        callback.finishLoadMore()
        if (newData.size < 10) {
            callback.setNoMoreData(true)
        }
    }
}

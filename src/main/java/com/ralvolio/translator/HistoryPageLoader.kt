package com.ralvolio.translator

import com.ralvolio.translator.database.bean.TextTransHistoryBean
import com.scwang.smart.refresh.layout.api.RefreshLayout

internal class HistoryPageLoader(
    private val viewModel: TranslationViewModel,
    private val refreshLayout: RefreshLayout
) {

    fun loadNextPage() {
        // curPage is advanced before querying, so it names the page just loaded.
        viewModel.curPage += 1
        val nextPageData: List<TextTransHistoryBean> = viewModel.historyDao.value.getHistoryByPage(viewModel.curPage)
        val dataSource = viewModel.state
        // A null current list stays null rather than starting from this page.
        dataSource.value = dataSource.value?.plus(nextPageData)
        refreshLayout.finishLoadMore()
        // A page with fewer than 10 entries is the last one
        if (nextPageData.size < 10) {
            refreshLayout.setNoMoreData(true)
        }
    }
}

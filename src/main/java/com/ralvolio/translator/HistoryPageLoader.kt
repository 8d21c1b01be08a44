package com.ralvolio.translator

import com.ralvolio.translator.database.bean.TextTransHistoryBean

internal class HistoryPageLoader(
    private val viewModel: TranslationViewModel,
    private val callback: HistoryLoadCallback
) {

    fun loadNextPage() {
        // mode is the page index, advanced before querying so it names the page just loaded.
        viewModel.mode += 1
        val nextPageData: List<TextTransHistoryBean> = viewModel.historyDao.value.getHistoryByPage(viewModel.mode)
        val dataSource = viewModel.state
        // A null current list stays null rather than starting from this page.
        dataSource.b(dataSource.value?.plus(nextPageData))
        callback.onPageLoaded()
        // A page with fewer than 10 entries is the last one
        if (nextPageData.size < 10) {
            callback.setHasMore(false)
        }
    }
}

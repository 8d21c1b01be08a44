package com.ralvolio.translator

import com.ralvolio.translator.database.bean.TextTransHistoryBean
import com.ralvolio.translator.database.dao.TextTransHistoryDao
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Loads the first history page into the view model's state.
 */
suspend fun loadHistoryPage(viewModel: TranslationViewModel, refreshLayout: RefreshLayout?) {
	viewModel.curPage = 1
	val list: TextTransHistoryDao = viewModel.historyDao.value
	val results: List<TextTransHistoryBean> = list.getHistoryByPage(viewModel.curPage)
	viewModel.state.value = results
	// A short first page means there is nothing more to load
	if (results.size < 10) {
		refreshLayout?.setNoMoreData(true)
	}
}

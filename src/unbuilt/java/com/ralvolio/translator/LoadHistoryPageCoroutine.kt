package com.ralvolio.translator

import com.ralvolio.translator.database.bean.TextTransHistoryBean
import com.ralvolio.translator.database.dao.TextTransHistoryDao

suspend fun loadHistoryPage(viewModel: TranslationViewModel, callback: HistoryLoadCallback?) {
	// mode is set before being read back as the offset, so the query always uses 1.
	viewModel.mode = 1
	val list: TextTransHistoryDao = viewModel.historyDao.value
	val offset = viewModel.mode
	val results: List<TextTransHistoryBean> = list.getHistoryByPage(offset)
	viewModel.state.update(results)
	// A short first page means there is nothing more to load
	if (results.size < 10) {
		callback?.setHasMore(false)
	}
}

package com.ralvolio.translator

import androidx.lifecycle.ViewModel
import com.ralvolio.translator.database.AppDatabase
import com.ralvolio.translator.database.bean.TextTransHistoryBean
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The text history screen's pages: state holds every row loaded so far, curPage the last page
 * read (pages start at 1, ten rows each).
 */
class TranslationViewModel : ViewModel() {
    /**
     * Lazy, so the database is opened only on first DAO use.
     */
    val historyDao = lazy { AppDatabase.getDatabase(AppContextHolder.context).textTransHistoryDao() }

    // 交互状态
    val state = MutableStateFlow<List<TextTransHistoryBean>?>(null)

    // 当前页面
    var curPage = 1
}

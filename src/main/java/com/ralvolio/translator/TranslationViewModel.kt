package com.ralvolio.translator

import androidx.lifecycle.ViewModel
import com.ralvolio.translator.database.AppDatabase

class TranslationViewModel : ViewModel() {
    /**
     * Lazy, so the database is opened only on first DAO use.
     */
    private val historyDao by lazy { AppDatabase.getDatabase(AppContextHolder.getContext()).textTransHistoryDao() }
    private val collectDao by lazy { AppDatabase.getDatabase(AppContextHolder.getContext()).textTransCollectDao() }
    // 交互状态
    internal val state = EventBusHelper.createStateFlow(null)

    init {
        // 创建的流未被使用
        EventBusHelper.createStateFlow(null)
    }

    // 当前页面
    internal var curPage = 1
}

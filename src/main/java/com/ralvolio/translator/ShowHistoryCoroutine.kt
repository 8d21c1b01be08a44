package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.database.AppDatabase
import com.ralvolio.translator.database.bean.DocumentTransHistoryBean
import com.ralvolio.translator.module.document.DocumentTransFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

/**
 * 显示历史记录项
 * @param historyBean 要显示的历史记录实体
 */
suspend fun DocumentTransFragment.showHistoryItem(historyBean: DocumentTransHistoryBean) {
    // 1. 更新底部 UI：显示脚布局 + 添加数据到适配器
    binding?.footerLayout?.visibility = View.VISIBLE
    // The new record goes in at index 0, so the list shows it first.
    resultAdapter?.apply {
        records.add(0, historyBean)
        notifyDataSetChanged()
    }

    // 2. 在当前协程作用域中异步存储历史记录到数据库; the row id is kept on the bean so the record
    // can later be deleted by its key.
    CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
        historyBean.id = AppDatabase.getDatabase(AppContextHolder.context)
            .documentTransHistoryDao().insert(historyBean)
    }
}

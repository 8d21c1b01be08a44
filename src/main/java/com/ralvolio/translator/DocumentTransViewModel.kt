/*
 * Holds the paging state for document translation history: a state flow of the loaded rows, the
 * current page number starting at 1, and a lazily created DAO.
 */
package com.ralvolio.translator

import androidx.lifecycle.ViewModel
import com.ralvolio.translator.database.AppDatabase
import com.ralvolio.translator.database.bean.DocumentTransHistoryBean
import com.ralvolio.translator.database.dao.DocumentTransHistoryDao
import kotlinx.coroutines.flow.MutableStateFlow

class DocumentTransViewModel : ViewModel() {
    /**
     * The history rows loaded so far; null until the first page is loaded.
     */
    val stateFlow = MutableStateFlow<List<DocumentTransHistoryBean>?>(null)
    var pageIndex = 1
    /**
     * The DAO is built on first access from the application-wide context, so AppContextHolder must
     * be set by then.
     */
    val documentHistoryDao: Lazy<DocumentTransHistoryDao> = lazy(DocumentHistoryDaoProvider)

    object DocumentHistoryDaoProvider : () -> DocumentTransHistoryDao {
        override fun invoke(): DocumentTransHistoryDao {
            val context = AppContextHolder.context
            return AppDatabase.getDatabase(context).documentTransHistoryDao()
        }
    }
}

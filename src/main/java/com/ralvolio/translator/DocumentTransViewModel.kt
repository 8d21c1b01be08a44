package com.ralvolio.translator

import androidx.lifecycle.ViewModel
import com.ralvolio.translator.database.AppDatabase

class DocumentTransViewModel : ViewModel() {
    /**
     * Null means no merge state. DocumentResetClick sets it back to null.
     */
    val stateFlow = EventBusHelper.createFlow<DocumentPermMergeState?>(null)
    var pageIndex = 1
    /**
     * The DAO is built on first access from the app context, not when the view model is created.
     */
    val documentHistoryDao: DocumentTransHistoryDao by lazy(DocumentHistoryDaoProvider)

    object DocumentHistoryDaoProvider : () -> DocumentTransHistoryDao {
        override fun invoke(): DocumentTransHistoryDao {
            val context = AppContext.getContext()
            return AppDatabase.getDatabase(context).documentTransHistoryDao()
        }
    }
}

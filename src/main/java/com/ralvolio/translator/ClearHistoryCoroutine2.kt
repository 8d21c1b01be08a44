/*
 * Clears stored history through the activity's lazy DAO, then empties the adapter and shows the
 * list.
 */
package com.ralvolio.translator

import com.ralvolio.translator.database.bean.TextTransHistoryBean
import com.ralvolio.translator.database.dao.TextTransHistoryDao
import com.ralvolio.translator.module.history.TextTranslationHistoryActivity

/**
 * Clears the text translation history and refreshes the history list.
 */
class ClearHistoryCoroutine2(
    @JvmField val activity: TextTranslationHistoryActivity,
) {

    suspend fun invokeSuspend() {
        activity.daoLazy.value.clear()
        // Runs after the store is cleared; a null adapter skips this step.
        activity.adapter?.setItems(emptyList())
        activity.showList()
    }
}

package com.ralvolio.translator

import com.ralvolio.translator.event.MsgAnyEvent
import com.ralvolio.translator.module.document.DocumentTranslationHistoryActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Clears all document translation history from the database, empties the
 * adapter, posts a message on the event bus and refreshes the screen.
 */
class ClearHistoryCoroutine(private val activity: DocumentTranslationHistoryActivity) :
    suspend (CoroutineScope) -> Unit {

    /**
     * Clears all document translation history from the database, empties the
     * adapter, posts a message on the event bus and refreshes the screen.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The database is cleared first, so the list empties only after the delete call returns.
        activity.dao.clear()
        // When adapter is null, the remaining steps still run.
        activity.adapter?.setItems(emptyList())
        // Subscribers on EventBus2 are told that the records were cleared.
        EventBus2.getDefault().post(MsgAnyEvent(3, "clear_record"))
        DocumentTranslationHistoryActivity.showEmptyState(activity)
    }
}

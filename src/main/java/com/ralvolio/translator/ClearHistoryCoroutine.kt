package com.ralvolio.translator

import com.ralvolio.translator.event.MsgAnyEvent
import com.ralvolio.translator.module.document.DocumentTranslationHistoryActivity
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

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
        // EventBus subscribers are told that the records were cleared.
        EventBus.getDefault().post(MsgAnyEvent(3, "clear_record"))
        DocumentTranslationHistoryActivity.showEmptyState(activity)
    }
}

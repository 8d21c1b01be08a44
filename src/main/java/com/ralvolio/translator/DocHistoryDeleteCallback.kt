/*
 * Removes one document translation history entry when its popup action fires. Inside the
 * fragment's lifecycle coroutine it first drops the record at the stored position from the
 * fragment's result adapter and notifies the list. It hides the footer once nothing is left, and
 * only then deletes the bean through the document history DAO.
 */
package com.ralvolio.translator

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.ralvolio.translator.database.AppDatabase
import com.ralvolio.translator.database.bean.DocumentTransHistoryBean
import com.ralvolio.translator.module.document.DocumentTransFragment

/**
 * Deletes a document translation history entry from the list and the database.
 */
class DocHistoryDeleteCallback(
    val fragment: DocumentTransFragment,
    val position: Int,
    val bean: DocumentTransHistoryBean
) : VoiceTransPopup.ActionCallback {

    override fun onAction() {
        val scope = fragment.lifecycleScope
        scope.launch {
                // Remove item from adapter records and notify
                val adapter = fragment.resultAdapter
                // If the adapter or its records are null, the list is left untouched, but the
                // database delete below still runs.
                adapter?.records?.let { records ->
                    records.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    // This rebinds every item after the removed one so that their positions
                    // refresh; if itemCount is 4 after removing position 2, the range starts at 2
                    // with a count of 2.
                    adapter.notifyItemRangeChanged(position, adapter.itemCount - position)
                }
                val currentItemCount = fragment.resultAdapter?.records?.size ?: 0
                // A missing adapter counts as zero, so the footer is hidden in that case too.
                if (currentItemCount == 0) {
                    fragment.binding?.footerLayout?.visibility = View.GONE
                }
                // Delete the entry from the database
                AppDatabase.getDatabase(AppContextHolder.context)
                    .documentTransHistoryDao()
                    .delete(bean)
        }
    }
}

/*
 * Collects the translation-history view model's state flow while the activity is at least CREATED,
 * restarting collection if the lifecycle returns to that state. Each non-empty list that is
 * emitted replaces the adapter's items and swaps the toolbar layout for the title text.
 */
package com.ralvolio.translator

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralvolio.translator.database.bean.TextTransHistoryBean
import com.ralvolio.translator.module.history.TextTranslationHistoryActivity
import kotlinx.coroutines.flow.FlowCollector

class CollectHistoryCoroutine(private val activity: TextTranslationHistoryActivity) {
    suspend fun run() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            CollectHistoryFlowCoroutine(activity).run()
        }
    }

    class CollectHistoryFlowCoroutine(private val activity: TextTranslationHistoryActivity) {
        suspend fun run() {
            activity.viewModel.state.collect(HistoryListCollector(activity))
        }

        class HistoryListCollector(private val activity: TextTranslationHistoryActivity) :
            FlowCollector<List<TextTransHistoryBean>?> {
            override suspend fun emit(value: List<TextTransHistoryBean>?) {
                // Null or empty emissions return early, so the adapter keeps the list it already
                // shows and the views stay as they were.
                if (value.isNullOrEmpty()) {
                    return
                }
                activity.adapter?.setItems(value)
                activity.binding?.toolbarLayout?.visibility = View.GONE
                activity.binding?.titleText?.visibility = View.VISIBLE
            }
        }
    }
}

/*
 * Keeps the document translation history screen in sync with its view model's state flow. run
 * suspends for the activity's lifetime. Each time the lifecycle reaches CREATED, a new collection
 * of the flow starts, and it is cancelled when the lifecycle falls below that state. Each
 * non-empty emitted list goes to the screen's adapter and toggles two views.
 */
package com.ralvolio.translator

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralvolio.translator.database.bean.DocumentTransHistoryBean
import com.ralvolio.translator.module.document.DocumentTranslationHistoryActivity
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

internal class HistoryObserverCoroutine(val activity: DocumentTranslationHistoryActivity) {

    suspend fun run() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            CollectHistoryCoroutine(activity).run()
        }
    }

    private class CollectHistoryCoroutine(val activity: DocumentTranslationHistoryActivity) {

        suspend fun run() {
            val dataFlow = activity.viewModel.stateFlow
            dataFlow.collect(HistoryCollector(activity))
        }

        private class HistoryCollector : FlowCollector<List<DocumentTransHistoryBean>?> {
            private val activity: DocumentTranslationHistoryActivity

            constructor(activity: DocumentTranslationHistoryActivity) {
                this.activity = activity
            }

            override suspend fun emit(value: List<DocumentTransHistoryBean>?) {
                // Null and empty lists both return before the adapter and views are touched, so
                // whatever was already shown stays on screen.
                if (value == null) {
                    return
                }

                for (data in value) {
                    val tag = activity.logTag
                    Objects.toString(data)
                }

                if (value.isEmpty()) {
                    return
                }

                activity.adapter?.apply {
                    setItems(value)
                }

                // This is reached only with at least one item: rootLayout is hidden and titleText
                // is shown.
                activity.binding?.apply {
                    rootLayout?.visibility = View.GONE
                    titleText?.visibility = View.VISIBLE
                }
            }
        }
    }
}

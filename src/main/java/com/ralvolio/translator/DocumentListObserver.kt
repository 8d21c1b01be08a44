/*
 * Takes an observed value, keeps only its DocumentTransHistoryBean entries, and copies them into
 * the fragment's result adapter, showing the footer only when at least one entry remains. A null
 * or non-List value makes the cast throw.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.database.bean.DocumentTransHistoryBean
import com.ralvolio.translator.module.document.DocumentTransFragment

class DocumentListObserver(val fragment: DocumentTransFragment) : Function1<Any?, Unit> {
       override fun invoke(value: Any?) {
        val list = (value as List<*>).filterIsInstance<DocumentTransHistoryBean>()
        when {
            // An empty filtered list only hides the footer. The adapter keeps whatever records it
            // already held.
            list.isEmpty() -> {
                fragment.binding?.footerLayout?.visibility = View.GONE
            }
            else -> {
                val adapter = fragment.resultAdapter
                if (adapter != null) {
                    val records = adapter.records
                    records.clear()
                    records.addAll(list)
                    adapter.notifyDataSetChanged()
                }
                fragment.binding?.footerLayout?.visibility = View.VISIBLE
            }
        }
    }

}

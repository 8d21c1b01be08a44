/*
 * Forwards a long press on a history row to the adapter's callback with the row's container, bean
 * and current position, and always consumes the event.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.database.bean.DocumentTransHistoryBean

class HistoryLongClickListener(
    private val adapter: DocumentRecordAdapter,
    private val holder: DocumentRecordAdapter.DocumentRecordViewHolder,
    private val bean: DocumentTransHistoryBean
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        adapter.itemClickListener?.invoke(holder.container, bean, holder.adapterPosition)
        return true
    }
}

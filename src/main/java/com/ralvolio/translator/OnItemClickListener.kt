package com.ralvolio.translator

import android.view.View

/**
 * Row events of a HistoryAdapter. bindListeners runs each time a row is bound, for listeners on
 * the row's own child views.
 */
interface OnItemClickListener<in T> {
    fun onItemClick(view: View, holder: HistoryViewHolder, item: T)

    fun bindListeners(holder: HistoryViewHolder) {}
}

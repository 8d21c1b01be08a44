package com.ralvolio.translator

import androidx.recyclerview.widget.RecyclerView

/**
 * Runs onDataChanged whenever the banner adapter's data changes, so the indicator dots follow it.
 */
class IndicatorAdapterObserver(private val onDataChanged: () -> Unit) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        onDataChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        onDataChanged()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        onDataChanged()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        onDataChanged()
    }
}

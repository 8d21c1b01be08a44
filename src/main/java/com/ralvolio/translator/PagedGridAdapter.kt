/*
 * Base adapter for a grid whose item count is the data count times a column count derived from
 * spanCount. Subclasses supply dataCount and bindItem.
 */
package com.ralvolio.translator

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter that shows its data repeated; each position is bound to position % data count.
 */
abstract class PagedGridAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    var spanCount = 2

    /**
     * With a single item, spanCount 2 gives 3 columns and spanCount 4 gives 4. Otherwise spanCount
     * 1 is raised to 2.
     */
    val columnCount: Int
        get() {
            return if (isSingleItem) {
                if (spanCount <= 2) 3 else spanCount
            } else {
                if (spanCount < 2) 2 else spanCount
            }
        }

    final override fun getItemCount(): Int {
        val dataCount = dataCount
        val columnCount = columnCount
        val totalCount = dataCount * columnCount
        if (isSingleItem) {
            return 1
        }
        return when {
            totalCount <= 0 -> 0
            totalCount < 3 -> 3
            else -> totalCount
        }
    }

    abstract val dataCount: Int

    abstract fun bindItem(holder: RecyclerView.ViewHolder, position: Int)

    final override fun onBindViewHolder(holder: VH, position: Int) {
        // With dataCount 3, position 7 binds data item 1.
        bindItem(holder, position % dataCount)
    }

    val isSingleItem: Boolean
        get() = dataCount == 1
}

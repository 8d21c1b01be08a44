/*
 * Holds one Cell grid with the span count and item count it was built for. A lookup returns it
 * only when both numbers match the stored pair, otherwise null.
 */
package com.ralvolio.translator

class GridCache : CellStore {
    private var entry: CacheEntry? = null

    override fun setCell(spanCount: Int, itemCount: Int, grid: Cell) {
        entry = CacheEntry(spanCount, itemCount, grid)
    }

    override fun getCell(spanCount: Int, itemCount: Int): Cell? {
        entry ?: return null

        return if (entry!!.spanCount == spanCount && entry!!.itemCount == itemCount)
            entry!!.grid
        else null
    }

    override fun clear() {
        entry = null
    }

    data class CacheEntry(val spanCount: Int, val itemCount: Int, val grid: Cell)
}

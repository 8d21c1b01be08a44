/*
 * Reserves space for grid dividers around each item and, unless spacing only, draws them. The grid
 * comes from GridDividerHelper and is reused from the CellStore for the same span count and item
 * count. Both passes walk the same dividersAround list, where the index is the side: 0 top, 1
 * bottom, 2 left, otherwise right.
 */
package com.ralvolio.translator

import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts dividers between a RecyclerView's items: their space always, and their drawable unless
 * [asSpace]. Each item's share of a divider is taken on the side the divider touches.
 */
class Decoration(
    private val asSpace: Boolean,
    private val drawableProvider: DrawableProvider,
    private val spacingProvider: SpacingProvider,
    private val sizeProvider: DividerSize,
    private val colorProvider: DividerColorProvider,
    private val filter: DividerFilter,
    private val gridDividerHelper: GridDividerHelper,
    private val cache: CellStore
) : RecyclerView.ItemDecoration() {

    fun addTo(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(this)
    }

    private fun grid(parent: RecyclerView, state: RecyclerView.State): Cell? {
        val layoutManager = parent.layoutManager ?: return null
        val itemCount = state.itemCount
        val spanCount = (layoutManager as? androidx.recyclerview.widget.GridLayoutManager)?.spanCount ?: 1
        // Any layout manager other than GridLayoutManager counts as one span. For example, a
        // 3-span grid of 10 items is looked up as (3, 10) and is built and stored only on a miss.
        return cache.getCell(spanCount, itemCount) ?: gridDividerHelper.buildGrid(layoutManager, itemCount)
            .also { cache.setCell(spanCount, itemCount, it) }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Items with no adapter position, such as ones being removed, get no offsets.
        if (position == RecyclerView.NO_POSITION) return
        val grid = grid(parent, state) ?: return
        val dividers = gridDividerHelper.dividersAround(grid, position)
        dividers.forEachIndexed { side, divider ->
            if (!filter.shouldSkipDivider(divider, grid)) return@forEachIndexed
            val size = sizeProvider.getDividerSize(grid, divider, drawableProvider.createDrawable(divider, grid))
            // A divider touching an outer edge belongs to this item alone and takes its full size.
            // An inner divider is shared with the neighbour, so each side takes half: size 8 gives
            // 4 to each item, and size 5 gives 2 to each.
            val inner = !(divider.isAtTopEdge() || divider.isAtEnd() || divider.isAtLeadingEdge() || divider.isAtStart())
            val share = if (inner) size / 2 else size
            applySide(outRect, side, share)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A spacing-only decoration keeps the offsets set in getItemOffsets but draws nothing.
        if (asSpace) return
        val grid = grid(parent, state) ?: return
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            gridDividerHelper.dividersAround(grid, position).forEachIndexed { side, divider ->
                if (!filter.shouldSkipDivider(divider, grid)) return@forEachIndexed
                // mutate() keeps the colour filter on this drawable from reaching other drawables
                // that share its state.
                val drawable = drawableProvider.createDrawable(divider, grid).mutate()
                // A null colour leaves the drawable's own colours.
                colorProvider.getDividerColor(divider, grid)?.let {
                    drawable.colorFilter = PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN)
                }
                val size = sizeProvider.getDividerSize(grid, divider, drawable)
                val start = spacingProvider.getStart(divider, grid)
                val end = spacingProvider.getEnd(divider, grid)
                val bounds = sideBounds(child, side, size, start, end)
                drawable.bounds = bounds
                drawable.draw(canvas)
            }
        }
    }

    /** Sides come as GridDividerHelper lists them: top, bottom, left, right. */
    private fun applySide(outRect: Rect, side: Int, size: Int) {
        when (side) {
            0 -> outRect.top = size
            1 -> outRect.bottom = size
            2 -> outRect.left = size
            else -> outRect.right = size
        }
    }

    private fun sideBounds(child: View, side: Int, size: Int, start: Int, end: Int): Rect = when (side) {
        // The divider lies just outside the child, inset by start and end. For example, left 0,
        // right 100, top 200, size 4 and start and end of 10 give Rect(10, 196, 90, 200).
        0 -> Rect(child.left + start, child.top - size, child.right - end, child.top)
        1 -> Rect(child.left + start, child.bottom, child.right - end, child.bottom + size)
        2 -> Rect(child.left - size, child.top + start, child.left, child.bottom - end)
        else -> Rect(child.right, child.top + start, child.right + size, child.bottom - end)
    }
}

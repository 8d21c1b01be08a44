/*
 * Packs a RecyclerView's items into rows by their span sizes, then turns one item's position into
 * the four divider edges around it. buildGrid must run first with the current item count.
 * dividersAround then walks the resulting Cell's rows to find the item, so a grid built for a
 * different count gives wrong or empty results.
 */
package com.ralvolio.translator

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Builds the grid of a RecyclerView's items from its layout manager, and the dividers around one
 * item of that grid.
 */
class GridDividerHelper {

    fun buildGrid(layoutManager: RecyclerView.LayoutManager, itemCount: Int): Cell {
        // The cast needs a LinearLayoutManager or a subclass such as GridLayoutManager; any other
        // manager throws ClassCastException.
        val linear = layoutManager as LinearLayoutManager
        val orientation = if (linear.orientation == RecyclerView.VERTICAL) Orientation.VERTICAL else Orientation.HORIZONTAL
        // A plain linear manager counts as one span, with every item of size 1, so each item gets
        // its own row.
        val spanCount = (layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val lookup = (layoutManager as? GridLayoutManager)?.spanSizeLookup
        val rows = mutableListOf<Cell.Row>()
        var current = mutableListOf<Span>()
        var used = 0
        for (position in 0 until itemCount) {
            val span = lookup?.getSpanSize(position) ?: 1
            // Rows fill greedily. With spanCount 3 and sizes 2, 2, 1, the second item would make
            // 4, so it starts a new row, giving rows [2] and [2, 1].
            if (used + span > spanCount) {
                rows.add(Cell.Row(current))
                current = mutableListOf()
                used = 0
            }
            current.add(Span(span))
            used += span
        }
        if (current.isNotEmpty()) rows.add(Cell.Row(current))
        return Cell(spanCount, orientation, rows)
    }

    /** The dividers on the four sides of the item at [position]: top, bottom, left, right. */
    fun dividersAround(grid: Cell, position: Int): List<GridDivider> {
        // remaining counts down through the row sizes until it falls inside a row. For rows of 1
        // and 2 cells, position 2 passes row 0 with remaining 1 and lands in row 1 as its second
        // cell.
        var remaining = position
        for ((rowIndex, row) in grid.rows.withIndex()) {
            if (remaining < row.cells.size) {
                val across = if (grid.orientation.isVertical()) Orientation.HORIZONTAL else Orientation.VERTICAL
                val along = if (grid.orientation.isVertical()) Orientation.VERTICAL else Orientation.HORIZONTAL
                // The first pair differs only in the row coordinate, rowIndex and rowIndex + 1,
                // and the second pair only in the index within the row, giving the edges before
                // and after the item. A horizontal grid swaps both the argument order and the
                // orientations.
                return if (grid.orientation.isVertical()) {
                    listOf(
                        GridDivider(grid, remaining, rowIndex, across),
                        GridDivider(grid, remaining, rowIndex + 1, across),
                        GridDivider(grid, remaining, rowIndex, along),
                        GridDivider(grid, remaining + 1, rowIndex, along)
                    )
                } else {
                    listOf(
                        GridDivider(grid, rowIndex, remaining, along),
                        GridDivider(grid, rowIndex, remaining + 1, along),
                        GridDivider(grid, rowIndex, remaining, across),
                        GridDivider(grid, rowIndex + 1, remaining, across)
                    )
                }
            }
            remaining -= row.cells.size
        }
        // A position at or past the total cell count matches no row and gets an empty list.
        return emptyList()
    }
}

package com.ralvolio.translator

/**
 * A divider of a grid.
 */
data class GridDivider(
    val grid: Cell,
    val originX: Int,
    val originY: Int,
    val orientation: Orientation
) {

    fun isAtTopEdge(): Boolean {
        return orientation.isHorizontal() && originY == 0
    }

    /**
     * Only vertical dividers count; the position is compared with the row count or the row's cell
     * count.
     */
    fun isAtStart(): Boolean {
        if (orientation.isHorizontal()) {
            return false
        }
        if (grid.orientation.isHorizontal()) {
            return originX == grid.rows.size
        }
        // Here originY selects the row and must be a valid index into grid.rows.
        val currentRow = grid.rows[originY]
        // The row's spans must sum to grid.size, for example spans 1, 2, 1 with size 4.
        return originX == currentRow.cells.size && currentRow.cells.coversGridSize()
    }

    fun isAtEnd(): Boolean {
        if (orientation.isVertical()) {
            return false
        }
        if (grid.orientation.isVertical()) {
            return originY == grid.rows.size
        }
        // Mirrors isAtStart, with originX selecting the row.
        val currentRow = grid.rows[originX]
        return originY == currentRow.cells.size && currentRow.cells.coversGridSize()
    }

    fun isAtLeadingEdge(): Boolean {
        return orientation.isVertical() && originX == 0
    }

    /**
     * Calculate the accumulated span (width or height) of the Grid this Divider
     * belongs to, starting from the beginning to the Divider origin.
     *
     * The accumulated span will be returned in grid units.
     */
    fun accumulatedSpan(): Int {
        if (orientation != grid.orientation) {
            throw IllegalArgumentException(
                "The accumulated span can be calculated only if the divider has the same orientation of its grid."
            )
        }
        // Along the grid orientation, x counts cells within a row and y selects the row.
        val x = if (grid.orientation.isVertical()) originX else originY
        val y = if (grid.orientation.isVertical()) originY else originX
        val row = grid.rows[y]
        var result = 0
        // For spans 2, 1, 3 and x = 2, the result is 2 + 1 = 3.
        for (index in 0..<x) {
            result += row.cells[index].span
        }
        return result
    }

    /**
     * Return whether a list of Spans has the size of the Grid.
     */
    fun List<Span>.coversGridSize(): Boolean = sumOf { it.span } == grid.size

    override fun toString(): String =
        "Divider(grid=$grid, originX=$originX, originY=$originY, orientation=$orientation)"
}

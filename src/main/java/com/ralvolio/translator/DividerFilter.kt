package com.ralvolio.translator

/**
 * Decides for each divider whether it takes part in the decoration: true keeps the divider (see
 * DividerVisibilityFilter, which answers true for inner dividers and for the edges it is told to
 * show).
 */
interface DividerFilter {
    fun shouldSkipDivider(divider: GridDivider, grid: Cell): Boolean
}

/*
 * Supplies a spacing provider that returns the same start and end pixel values for every divider
 * and cell, ignoring both arguments.
 */
package com.ralvolio.translator

import androidx.annotation.Px
import androidx.annotation.VisibleForTesting

class FixedSpacing(
    @param:Px @field:Px @param:VisibleForTesting private val startPx: Int,
    @param:Px @field:Px @param:VisibleForTesting private val endPx: Int
) : SpacingProvider {

    @Px
    override fun getEnd(divider: GridDivider, grid: Cell): Int{
        return endPx
    }
    @Px
    override fun getStart(divider: GridDivider, grid: Cell): Int{
        return startPx
    }
}

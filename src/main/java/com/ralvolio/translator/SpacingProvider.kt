package com.ralvolio.translator

import androidx.annotation.Px

/**
 * The inset of a divider at its start and at its end.
 */
interface SpacingProvider {
    @Px
    fun getStart(divider: GridDivider, grid: Cell): Int

    @Px
    fun getEnd(divider: GridDivider, grid: Cell): Int
}

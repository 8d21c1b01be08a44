package com.ralvolio.translator

import androidx.annotation.ColorInt

/**
 * The colour a divider is tinted with; null leaves its drawable as it is.
 */
interface DividerColorProvider {
    @ColorInt
    fun getDividerColor(divider: GridDivider, grid: Cell): Int?
}

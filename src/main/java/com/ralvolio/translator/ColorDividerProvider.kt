/*
 * Returns the same fixed color, possibly null, for every divider, whichever divider or cell is
 * passed.
 */
package com.ralvolio.translator

import androidx.annotation.ColorInt
import androidx.annotation.VisibleForTesting

class ColorDividerProvider(
    @ColorInt
    @VisibleForTesting
    @JvmField
    val color: Int?
) : DividerColorProvider {

    @ColorInt
    override fun getDividerColor(
        divider: GridDivider,
        grid: Cell
    ): Int? = color
}

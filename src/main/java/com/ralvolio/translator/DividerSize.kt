package com.ralvolio.translator

import android.graphics.drawable.Drawable
import androidx.annotation.Px

/**
 * The thickness of a divider.
 */
interface DividerSize {
    @Px
    fun getDividerSize(grid: Cell, divider: GridDivider, dividerDrawable: Drawable): Int
}

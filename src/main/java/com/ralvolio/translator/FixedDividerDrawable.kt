/*
 * Supplies the same wrapped Drawable for every divider and cell, ignoring both arguments.
 */
package com.ralvolio.translator

import android.graphics.drawable.Drawable

class FixedDividerDrawable(val drawable: Drawable) : DrawableProvider {
    override fun createDrawable(
        divider: GridDivider,
        grid: Cell,
    ): Drawable {
        return drawable
    }
}

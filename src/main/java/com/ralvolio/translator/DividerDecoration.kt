/*
 * Builds a list divider decoration by merging the values set on this builder with theme
 * attributes. Each attribute is read through its own styled-attributes array, which is recycled
 * right after use. The resolved drawable, insets, size, tint and first/last visibility are passed,
 * together with fresh grid helper and cache objects, into one Decoration. Fields set here take
 * precedence over the theme.
 */
package com.ralvolio.translator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import com.fondesa.recyclerviewdivider.R
import kotlin.math.roundToInt

class DividerDecoration internal constructor(private val context: Context) {
    var sizeProvider: DividerSize? = null
    var asSpace = false
    var showFirst = false
    var showLast = false

    /**
     * Resolves each setting in a fixed order and returns a new Decoration, reading the theme again
     * on every call.
     */
    fun build(): Decoration {
        // If the space is set, it can't be overridden using the theme.
        val asSpace = this.asSpace || context.obtainStyledAttributes(intArrayOf(R.attr.recyclerViewDividerAsSpace)).run {
            val result = getBoolean(0, false)
            recycle()
            result
        }

        // Try to retrieve the drawable from "recyclerViewDividerDrawable".
        val a = context.obtainStyledAttributes(intArrayOf(R.attr.recyclerViewDividerDrawable))
        // The library attribute is checked first; the platform listDivider attribute is consulted
        // only when the library attribute yields no drawable.
        var drawable: Drawable? = a.getDrawable(0)
        if (drawable == null) {
            val b = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
            drawable = b.getDrawable(0)
            b.recycle()
        }
        a.recycle()
        if (drawable == null) {
            // Without a drawable, a transparent ColorDrawable is used so that the divider isn't rendered.
            if (!asSpace) {
                val message = "Can't render the divider without a color/drawable. " +
                        "Specify \"recyclerViewDividerDrawable\" or \"android:listDivider\" in the theme " +
                        "or set a color/drawable in this ${DividerDecoration::class.java.simpleName}."
                if (DividerLogger.logger != null) {
                    // The warning is not emitted.
                }
            }
            drawable = ColorDrawable(Color.TRANSPARENT)
        }
        val drawableProvider = FixedDividerDrawable(drawable)

        val insetStart: Int
        val insetEnd: Int

        context.obtainStyledAttributes(intArrayOf(R.attr.recyclerViewDividerInsetStart)).run {
            insetStart = getDimensionPixelSize(0, 0)
            recycle()
        }
        context.obtainStyledAttributes(intArrayOf(R.attr.recyclerViewDividerInsetEnd)).run {
            insetEnd = getDimensionPixelSize(0, 0)
            recycle()
        }

        val bounds = FixedSpacing(insetStart, insetEnd)

        // A size set through setSize or sizeProvider is used as it is. Otherwise the theme size is
        // read with -1 marking a missing value, and that marker becomes null, so an unset
        // attribute passes null rather than -1.
        val sizeProvider = this.sizeProvider ?: DividerSizeProvider(
            context,
            context.obtainStyledAttributes(intArrayOf(R.attr.recyclerViewDividerSize)).run {
                val result = getDimensionPixelSize(0, -1).takeIf { it != -1 }
                recycle()
                result
            }
        )

        val dividerColor = context.obtainStyledAttributes(intArrayOf(R.attr.recyclerViewDividerTint)).run {
            // Only the default color of a tint state list is kept, so state-specific tints are
            // dropped; a missing attribute gives null.
            val result = getColorStateList(0)?.defaultColor
            recycle()
            result
        }
        val dividerProvider = ColorDividerProvider(dividerColor)

        val visibilityFilter = DividerVisibilityFilter(showFirst, showLast)

        val gridDividerHelper = GridDividerHelper()
        val gridMetricsCache = GridCache()

        return Decoration(
            asSpace,
            drawableProvider,
            bounds,
            sizeProvider,
            dividerProvider,
            visibilityFilter,
            gridDividerHelper,
            gridMetricsCache
        )
    }

    /**
     * @param size The size of the divider, specified in `dp`.
     */
    fun setSize(size: Int) {
        // Converts dp to whole pixels using the screen density, rounding to the nearest value: 3
        // dp at density 2.75 is 8.25, which is stored as 8 pixels.
        this.sizeProvider = DividerSizeProvider(
            context,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size.toFloat(), context.resources.displayMetrics).roundToInt()
        )
    }
}

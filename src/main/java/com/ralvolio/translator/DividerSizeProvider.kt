/*
 * Supplies a divider's thickness in pixels. An explicit size always wins. Otherwise it uses the
 * drawable's intrinsic height for horizontal dividers and its intrinsic width for others. When the
 * drawable reports -1 (no intrinsic size), it falls back to 1dp, which is computed once at
 * construction.
 */
package com.ralvolio.translator

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.Px
import androidx.annotation.VisibleForTesting
import kotlin.math.roundToInt

class DividerSizeProvider(context: Context, @Px
@param:VisibleForTesting
private val explicitSize: Int?
) :
    DividerSize {
    @Px
    private val defaultSize: Int

    init {
        // 计算默认尺寸（1dp）
        val resources = context.resources
        // This is 1dp scaled by density and rounded: at density 2.75 it gives 2.75, which becomes
        // 3px.
        defaultSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics
        ).roundToInt()
    }

    @Px
    override fun getDividerSize(
        grid: Cell, divider: GridDivider,
        dividerDrawable: Drawable
    ): Int {
        if (explicitSize != null) {
            return explicitSize
        }
        val defaultSize =
            if (divider.orientation.isHorizontal()) {
                dividerDrawable.intrinsicHeight
            } else {
                dividerDrawable.intrinsicWidth
            }
        // Drawable reports -1 when it has no intrinsic size. A drawable reporting 0 keeps 0 and
        // does not fall back.
        return if (defaultSize == -1) this.defaultSize else defaultSize
    }
}

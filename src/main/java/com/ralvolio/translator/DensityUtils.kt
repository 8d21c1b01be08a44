package com.ralvolio.translator

import android.util.TypedValue

/**
 * Converts dp to pixels and reads the screen size, from the application's display metrics.
 */
object DensityUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int {
        val metrics = AppContextHolder.context.resources.displayMetrics
        return (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics) + 0.5f).toInt()
    }

    @JvmStatic
    fun screenWidth(): Int = AppContextHolder.context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun screenHeight(): Int = AppContextHolder.context.resources.displayMetrics.heightPixels
}

/*
 * Returns the full screen width in pixels, or 0 when PhoneLoginHelper has no application to query.
 */
package com.ralvolio.translator

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager

import com.callaren.phonelogin.PhoneLoginHelper

internal object ScreenWidthProvider : () -> Int {
    override fun invoke(): Int {
        val ctx = PhoneLoginHelper.getApplication() ?: return 0
        val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Android 11 and later use the current window bounds; older versions read the real display
        // size, which is not reduced by system bars.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wm.currentWindowMetrics.bounds.width()
        } else {
            val display = wm.defaultDisplay
            val point = Point()
            display.getRealSize(point)
            point.x
        }
    }
}

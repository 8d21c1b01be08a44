package com.ralvolio.translator

import android.os.Build
import android.view.WindowManager
import androidx.annotation.RequiresApi

/**
 * Lets a window draw into the display cutout on the short edges.
 */
object CutoutHelper {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.P)
    fun applyCutoutMode(attributes: WindowManager.LayoutParams) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}

package com.ralvolio.translator

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Status bar appearance: a transparent bar, and dark or light icons on it.
 */
object StatusBarUtils {
    @JvmStatic
    fun setStatusBar(window: Window, lightBar: Boolean) {
        window.statusBarColor = Color.TRANSPARENT
        setLightStatusBar(window, lightBar)
    }

    /** A light bar gets dark icons. */
    @JvmStatic
    fun setLightStatusBar(window: Window, lightBar: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = lightBar
    }
}

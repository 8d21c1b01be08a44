package com.ralvolio.translator

import android.graphics.Canvas

object CanvasRestorer {
    // Restores the canvas to a previously saved state; the first and last arguments are not used
    @JvmStatic
    fun restoreCanvas(target: Int, canvas: Canvas, saveCount: Int,ign1: Int) {
        // Pops every save made after saveCount; a count below 1 throws IllegalArgumentException.
        canvas.restoreToCount(saveCount)
    }
}

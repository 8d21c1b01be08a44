/*
 * Draws a horizontal sine line whose height follows the last volume set, animated while running.
 * setVolume, startAnim and stopAnim only store state and invalidate. onDraw rebuilds the path from
 * that state on each frame and, while running, advances the phase and asks for the next frame, so
 * the animation keeps itself going until stopAnim.
 */
package com.ralvolio.translator.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.sin

/**
 * A moving sine line showing that the microphone listens; setVolume (0..100) sets its height.
 */
class WaveLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.parseColor("#3D7BFF")
    }
    private val path = Path()
    private var volume = 0
    private var phase = 0f
    private var running = false

    fun setVolume(volume: Int) {
        this.volume = volume.coerceIn(0, 100)
        invalidate()
    }

    fun startAnim() {
        running = true
        invalidate()
    }

    fun stopAnim() {
        running = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val mid = height / 2f
        // The amplitude is zero when not running. For example, height 100 and volume 50 give mid
        // 50 and amplitude 25.
        val amplitude = if (running) mid * volume / 100f else 0f
        path.reset()
        path.moveTo(0f, mid)
        var x = 0
        while (x <= width) {
            // Two full periods span the width, and coerceAtLeast(1) avoids a division by zero
            // before layout. For example, width 200 and x 50 give an angle of 2π·50/200·2 = π,
            // plus the phase.
            val y = mid + amplitude * sin(2 * PI * x / width.coerceAtLeast(1) * 2 + phase).toFloat()
            path.lineTo(x.toFloat(), y)
            x += 4
        }
        canvas.drawPath(path, paint)
        if (running) {
            phase += 0.2f
            postInvalidateOnAnimation()
        }
    }
}

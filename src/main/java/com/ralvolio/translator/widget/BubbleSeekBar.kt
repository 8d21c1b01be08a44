package com.ralvolio.translator.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar over a float range (the settings' play speed). The look is set through configBuilder and
 * applied with build(); this plain bar shows the range, the progress and the track and thumb colours,
 * and draws no bubble or section texts.
 */
class BubbleSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

    interface OnSeekListener {
        fun onStartTracking()

        fun onStopTracking()

        fun onProgressChanged(progress: Float)
    }

    inner class ConfigBuilder {
        var min = 0f
        var max = 100f
        var progress = 0f
        var sectionCount = 10
        var showSectionText = false
        var sectionTextSize = 0
        var sectionTextColor = 0
        var thumbRadius = 0
        var trackSize = 0
        var trackColor = 0
        var thumbColor = 0
        var showThumbText = false
        var thumbTextColor = 0
        var bubbleColor = 0
        var bubbleTextColor = 0
        var showSectionMark = false
        var autoAdjustSectionMark = false

        fun build() {
            minValue = min
            maxValue = max
            this@BubbleSeekBar.max = STEPS
            progressTintList = ColorStateList.valueOf(trackColor)
            thumbTintList = ColorStateList.valueOf(thumbColor)
            setProgressFloat(progress)
        }
    }

    val configBuilder = ConfigBuilder()

    private var minValue = 0f
    private var maxValue = 100f
    private var listener: OnSeekListener? = null

    init {
        max = STEPS
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) listener?.onProgressChanged(getProgressFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                listener?.onStartTracking()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                listener?.onStopTracking()
            }
        })
    }

    fun getProgressFloat(): Float = minValue + (maxValue - minValue) * progress / STEPS

    fun setProgressFloat(value: Float) {
        progress = ((value.coerceIn(minValue, maxValue) - minValue) / (maxValue - minValue) * STEPS).toInt()
    }

    fun setOnProgressChangedListener(onSeekListener: OnSeekListener?) {
        listener = onSeekListener
    }

    private companion object {
        const val STEPS = 1000
    }
}

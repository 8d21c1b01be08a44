package com.ralvolio.translator.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * Vertical letter index of a language list. Touching a letter reports its position among the
 * letters; the list's scrolling moves the highlight through setOutChangeIndex.
 */
class LetterIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    fun interface OnLetterSelectedListener {
        fun onLetterSelected(position: Int)
    }

    private val letters = ArrayList<String>()
    private var selectedIndex = 0
    private var listener: OnLetterSelectedListener? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
        textAlign = Paint.Align.CENTER
    }

    /** The letters are the values, in key order. */
    fun setIndicators(indicators: SparseArray<String>) {
        letters.clear()
        for (i in 0 until indicators.size()) {
            letters.add(indicators.valueAt(i))
        }
        selectedIndex = 0
        invalidate()
    }

    fun setOnIndicatorIndexChangeListener(listener: OnLetterSelectedListener?) {
        this.listener = listener
    }

    fun setOutChangeIndex(letter: String) {
        val index = letters.indexOf(letter)
        if (index >= 0) setOutChangeIndex(index)
    }

    fun setOutChangeIndex(index: Int) {
        if (index != selectedIndex) {
            selectedIndex = index
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (letters.isEmpty()) return
        val cellHeight = height.toFloat() / letters.size
        for ((i, letter) in letters.withIndex()) {
            paint.color = if (i == selectedIndex) Color.parseColor("#2F7BF6") else Color.parseColor("#9CA2A5")
            val baseline = cellHeight * i + cellHeight / 2 - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(letter, width / 2f, baseline, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty()) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
                if (index != selectedIndex || event.action == MotionEvent.ACTION_DOWN) {
                    setOutChangeIndex(index)
                    listener?.onLetterSelected(index)
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}

package com.ralvolio.translator.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ralvolio.translator.ActionClickListener2

/**
 * The camera's mode tabs (single shot, multiple shot) in a row. A tap, or selectChild from a swipe
 * on the preview, selects a tab unless the scroll-intercept listener refuses the switch.
 */
class CameraIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface TextProvider {
        fun getText(): String
    }

    /**
     * As the selected-changed listener, checked tells whether the tab now selected is the second
     * one (index 1); as the scroll-intercept listener, checked is true and a true answer keeps the
     * current tab.
     */
    interface IndicatorListener {
        fun onIndicatorToggle(checked: Boolean): Boolean
    }

    var currentIndex = 0
        private set
    private var normalTextColor = Color.GRAY
    private var selectedTextColor = Color.WHITE
    private var selectedChangedListener: IndicatorListener? = null
    private var scrollInterceptListener: IndicatorListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setTabs(tabs: List<TextProvider>) {
        removeAllViews()
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
        tabs.forEach { tab ->
            val textView = TextView(context)
            textView.text = tab.getText()
            textView.setPadding(padding, padding / 2, padding, padding / 2)
            textView.setOnClickListener(ActionClickListener2(this, 8))
            addView(textView)
        }
        refreshTabs()
    }

    fun setCurrentIndex(index: Int) {
        currentIndex = index
        refreshTabs()
    }

    fun setNormalTextColor(color: Int) {
        normalTextColor = color
        refreshTabs()
    }

    fun setSelectedTextColor(color: Int) {
        selectedTextColor = color
        refreshTabs()
    }

    fun setOnSelectedChangedListener(listener: IndicatorListener?) {
        selectedChangedListener = listener
    }

    fun setOnScrollInterceptListener(listener: IndicatorListener?) {
        scrollInterceptListener = listener
    }

    /**
     * Selects the tab child; null (no tab on that side) and the current tab change nothing.
     */
    fun selectChild(child: View?) {
        val index = indexOfChild(child)
        if (index < 0 || index == currentIndex) {
            return
        }
        if (scrollInterceptListener?.onIndicatorToggle(true) == true) {
            return
        }
        currentIndex = index
        refreshTabs()
        selectedChangedListener?.onIndicatorToggle(index == 1)
    }

    fun handleClick(view: View) {
        selectChild(view)
    }

    private fun refreshTabs() {
        for (i in 0 until childCount) {
            (getChildAt(i) as? TextView)?.setTextColor(if (i == currentIndex) selectedTextColor else normalTextColor)
        }
    }
}

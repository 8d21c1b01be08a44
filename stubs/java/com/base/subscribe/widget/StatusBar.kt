// Stand-in for the maker's subscription library com.base.subscribe: an empty view as tall as the status bar,
// placed at the top of full-screen pages.
package com.base.subscribe.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

class StatusBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (resId > 0) resources.getDimensionPixelSize(resId) else 0
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }
}

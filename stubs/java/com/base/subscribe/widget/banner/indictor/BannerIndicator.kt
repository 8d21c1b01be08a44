// Stand-in for the maker's subscription library com.base.subscribe: the dot indicator of a banner. Each dot
// is a round view; the selected one is drawn in selectedDotColor, the others in dotsColor. pager is whatever
// pager the dots belong to (an app object the library does not look into).
package com.base.subscribe.widget.banner.indictor

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class BannerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseBannerIndicator(context, attrs) {

    val dots: MutableList<View> = mutableListOf()

    var pager: Any? = null

    var dotsClickable: Boolean = true

    var infiniteLoop: Boolean = false

    /** Width of the selected dot as a multiple of dotsSize. */
    var expandRatio: Float = 2f

    var dotsSize: Float = 6f * resources.displayMetrics.density

    var dotsColor: Int = Color.LTGRAY

    var selectedDotColor: Int = Color.DKGRAY

    val argbEvaluator = ArgbEvaluator()

    var selectedPosition: Int = 0

    /** Gives the dot at index its colour and width for the current selection. */
    fun refreshDot(index: Int) {
        val dot = dots.getOrNull(index) ?: return
        val selected = index == selectedPosition
        val background = dot.background as? GradientDrawable ?: GradientDrawable().also { dot.background = it }
        background.cornerRadius = dotsSize / 2
        background.setColor(if (selected) selectedDotColor else dotsColor)
        dot.layoutParams?.width = (if (selected) dotsSize * expandRatio else dotsSize).toInt()
        dot.requestLayout()
    }
}

// Stand-in for the maker's subscription library com.base.subscribe: a row of page indicators for a banner,
// one child view per page; the one at currentIndex is shown selected. pagerBinder is whatever binds it to the
// pager (an app object the library does not look into).
package com.base.subscribe.widget.banner.indictor

import com.ralvolio.translator.BannerIndicatorController
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

open class BaseBannerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val indicators: MutableList<View> = mutableListOf()

    var pagerBinder: Any? = null

    var indicatorWidth: Float = 6f * resources.displayMetrics.density

    var currentIndex: Int = 0

    /** Appends an indicator for the page at index. */
    fun addIndicator(index: Int) {
        val view = View(context)
        val size = indicatorWidth.toInt()
        addView(view, LayoutParams(size, size).apply { marginStart = if (indicators.isEmpty()) 0 else size })
        indicators.add(view)
        updateIndicator(indicators.lastIndex)
    }

    fun removeIndicator() {
        if (indicators.isNotEmpty()) {
            removeView(indicators.removeAt(indicators.lastIndex))
        }
    }

    fun updateIndicator(index: Int) {
        indicators.getOrNull(index)?.isSelected = index == currentIndex
    }

    /** The page-change helper that moves a dots indicator with its pager. */
    fun createPageChangeHelper(): BannerIndicatorController = BannerIndicatorController(this as BannerIndicator)

    fun refresh() {
        for (index in indicators.indices) {
            updateIndicator(index)
        }
    }
}

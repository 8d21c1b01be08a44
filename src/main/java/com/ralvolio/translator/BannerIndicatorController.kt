/*
 * Animates a banner's dot indicator as its pager scrolls. Each onPageScrolled call sets the
 * current dot's width through IteratorUtils.remap, widens the following dot in step with the
 * scroll offset and cross-fades the two dots' fill colors. It then shrinks dots left behind back
 * to their base width. Two fields carry the previous call's page and following dot, so calls must
 * arrive in scroll order.
 */
package com.ralvolio.translator

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import com.base.subscribe.widget.banner.indictor.BannerIndicator

class BannerIndicatorController(private val indicator: BannerIndicator) {

    /**
     * Page index from the previous call; it stays -1 until the first call, and while it is -1 the
     * reset pass is skipped.
     */
    private var currentPosition = -1
    /**
     * Holds the dot that followed the page on the previous call, not the previous page, and is
     * compared with the new one to detect backward moves and wraps.
     */
    private var lastPosition = -1


    fun onPageScrolled(positionOffset: Float, position: Int) {
        val size = indicator.dots.size
        var positionOffset = positionOffset
        // Only on the last dot, the offset is nudged just below its reported value.
        if (position == size - 1) {
            positionOffset -= 1.0E-4f
        }
        val dots = indicator.dots

        // Wraps after the last dot: with 4 dots, position 3 gives 0, and with no dots the result
        // is 0.
        val nextPosition = if (dots.size == 0) 0 else (position + 1) % dots.size

        if (position >= 0) {
            val currentPage = dots[position] as ImageView
            val w = IteratorUtils.remap(1f, positionOffset, (indicator.expandRatio - 1f) * indicator.dotsSize, indicator.dotsSize).toInt()
            currentPage.layoutParams.width=w
            currentPage.requestLayout()

            if (nextPosition >= 0 && nextPosition < dots.size) {
                val nextPage = dots[nextPosition] as ImageView
                // Grows linearly from dotsSize at offset 0 to expandRatio times dotsSize at offset
                // 1; dotsSize 10, expandRatio 3 and offset 0.5 give 10 + 2 * 10 * 0.5 = 20.
                val w = (indicator.dotsSize + (indicator.expandRatio - 1f) * indicator.dotsSize * positionOffset).toInt()
                nextPage.layoutParams.width=w
                nextPage.requestLayout()
                val currentDrawable = currentPage.background as GradientDrawable
                val nextDrawable = nextPage.background as GradientDrawable

                // Colors are blended only when the two colors differ; bigColor runs from the
                // selected color toward the plain one as the offset rises, and smallColor runs the
                // other way.
                if (indicator.selectedDotColor != indicator.dotsColor) {

                    val bigColor = indicator.argbEvaluator.evaluate(positionOffset, indicator.selectedDotColor, indicator.dotsColor) as Int
                    val smallColor = indicator.argbEvaluator.evaluate(positionOffset, indicator.dotsColor, indicator.selectedDotColor) as Int
                    nextDrawable.setColor(smallColor)
                    if (indicator.infiniteLoop) {
                        // With infiniteLoop set, pager must be the looping BannerAdapter; its data
                        // size is the real page count.
                        if (position <= (indicator.pager!! as BannerAdapter).data.size) {
                            currentDrawable.setColor(indicator.selectedDotColor)
                        } else {
                            currentDrawable.setColor(bigColor)
                        }
                    } else {
                        currentDrawable.setColor(bigColor)
                    }
                }
            }
            indicator.invalidate()

            // scale(重置)
            if (currentPosition != -1) {
                // A forward jump resets every dot from the old page up to, but not including, the
                // new one.
                if (position > currentPosition) {
                    for (index in currentPosition until position) {
                        resetDotWidth(index)
                    }
                }
                if (nextPosition < lastPosition) {
                    // A next index of 0 below the old one means the scroll wrapped, so dots 0
                    // until the old next index are reset; otherwise the old next dot and the dots
                    // above the new next are reset, so old next 3 and new next 2 resets dot 3.
                    if (nextPosition == 0) {
                        for (index in 0 until lastPosition) {
                            resetDotWidth(index)
                        }
                    } else {
                        resetDotWidth(lastPosition)
                        for (index in (nextPosition + 1 until lastPosition + 1)) {
                            resetDotWidth(index)
                        }
                    }
                }
            }

            currentPosition = position
            lastPosition = nextPosition
        }
    }

    /**
     * Restores a dot to the base dotsSize width, schedules a layout pass, then passes the index to
     * indicator.refreshDot.
     */
    private fun resetDotWidth(index: Int) {
        val view = indicator.dots[index] as ImageView
        view.layoutParams.width = indicator.dotsSize.toInt()
        view.requestLayout()
        indicator.refreshDot(index)
    }


}

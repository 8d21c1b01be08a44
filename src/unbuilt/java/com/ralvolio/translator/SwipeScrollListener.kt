/*
 * Scrolls the swipe layout horizontally to each animated Int value, keeping the vertical scroll at
 * zero.
 */
package com.ralvolio.translator

import android.animation.ValueAnimator
import com.ralvolio.translator.widget.SwipeMenuLayout

class SwipeScrollListener(private val layout: SwipeMenuLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        layout.scrollTo((animation!!.animatedValue as Int?)!!, 0)
    }
}

/*
 * Click listener that drops clicks arriving within the interval after the last accepted one. The
 * interval is kept per view.
 */
package com.ralvolio.translator

import android.os.SystemClock
import android.view.View

class ThrottleClickListener(
    private val intervalMillis: Long,
    private val block: View.() -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime = SystemClock.uptimeMillis()
        // The time is kept in a view tag, so every listener of this kind on the same view shares
        // it. With no tag the last time is 0.
        val lastClickTime = view.getTag(R.id.tag_last_click_time) as? Long ?: 0L
        // The check is strictly greater: with an interval of 500 and a last click at 1000, a click
        // at 1400 is ignored and one at 1501 runs.
        if (currentTime - lastClickTime > intervalMillis) {
            view.setTag(R.id.tag_last_click_time, currentTime)
            block(view)
        }
    }
}

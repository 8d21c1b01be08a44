/*
 * Drops clicks that arrive within 500 ms of the last accepted click on the same view. Only
 * accepted clicks refresh the time kept in that view's tag.
 */
package com.ralvolio.translator

import android.os.SystemClock
import android.view.View
import com.base.subscribe.R

class DebouncedClickListener(
    private val block: (View) -> Unit
) : View.OnClickListener {

    private val minIntervalMs: Long = 500L

    override fun onClick(v: View) {
        val now = SystemClock.uptimeMillis()
        val last = v.getTag(R.id.sub_click_timestamp) as? Long ?: 0L
        if (now - last > minIntervalMs) {
            v.setTag(R.id.sub_click_timestamp, now)
            block(v)
        }
    }
}

package com.ralvolio.translator

import android.os.SystemClock
import android.view.View

/**
 * Runs action on a click unless the previous accepted click was less than intervalMs ago.
 */
class ThrottledClickAction(private val intervalMs: Long, private val action: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < intervalMs) return
        lastClickTime = now
        action(v)
    }
}

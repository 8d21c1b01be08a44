// Stand-in for com.tools.pay.ClickHelper of the maker's billing library com.tools.pay: a guard against
// repeated taps. A click goes to the given listener (handleClick, dispatchClick) or to the helper's own
// (onClickFirst, onClickSecond, onViewClick) unless it comes within the interval of the previous one.
package com.tools.pay

import android.os.SystemClock
import android.view.View

class ClickHelper(private val listener: View.OnClickListener? = null, private val intervalMs: Long = 500L) {
    private var lastClickTime: Long? = null

    private fun accept(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTime
        if (last != null && now - last < intervalMs) return false
        lastClickTime = now
        return true
    }

    companion object {
        @JvmStatic
        fun handleClick(listener: View.OnClickListener, helper: ClickHelper, view: View?) {
            if (helper.accept()) listener.onClick(view)
        }

        @JvmStatic
        fun dispatchClick(listener: View.OnClickListener, helper: ClickHelper, view: View?) {
            handleClick(listener, helper, view)
        }

        @JvmStatic
        fun onClickFirst(helper: ClickHelper, view: View?) {
            helper.listener?.let { handleClick(it, helper, view) }
        }

        @JvmStatic
        fun onClickSecond(helper: ClickHelper, view: View?) {
            helper.listener?.let { handleClick(it, helper, view) }
        }

        @JvmStatic
        fun onViewClick(helper: ClickHelper, view: View?) {
            helper.listener?.let { handleClick(it, helper, view) }
        }
    }
}

/*
 * Sets a view's top padding to the status bar inset once per MsgDetailActivity, using the
 * activity's isDetailShown flag as the guard. Every call returns the insets unchanged.
 */
package com.ralvolio.translator

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.ralvolio.translator.module.notice.detail.MsgDetailActivity

/**
 * 窗口边距监听器，用于解决MsgDetailActivity中状态栏填充问题。
 */
class WindowInsetsResolver(
    private val first: Any,
    private val second: Any
) : OnApplyWindowInsetsListener {

    /**
     * 当窗口边距发生变化时调用的回调方法。
     * 如果尚未设置过，则设置paddingView的顶部内边距为状态栏高度，
     * 并标记已设置。
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // first and second are the activity and the padding view; a wrong pairing throws
        // ClassCastException.
        val activity = first as MsgDetailActivity
        val paddingView = second as View
        // Once the flag is set, later inset changes no longer reach the padding. On the first
        // pass, left, right and bottom padding are reset to 0.
        if (!activity.isDetailShown) {
            val insetsState = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            paddingView.setPadding(0, insetsState.top, 0, 0)
            activity.isDetailShown = true
        }
        return insets
    }
}

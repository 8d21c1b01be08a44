/*
 * Window-insets listener that moves a ConstraintLayout below the status bar, using the top margin
 * or the top padding depending on type. It returns the insets unchanged so that other views still
 * receive them.
 */
package com.ralvolio.translator

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * 按类型把状态栏高度应用到布局的上外边距或上内边距。
 */
class InsetsPaddingListener2(private val target: ConstraintLayout, private val type: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (type) {
            0 -> {
                // Reassigning layoutParams after the change makes the view lay out again with the
                // new margin.
                val layoutParams = target.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                target.layoutParams = layoutParams
            }
            1 -> {
                val layoutParams = target.layoutParams as ViewGroup.MarginLayoutParams
                // Type 1 reads the deprecated systemWindowInsetTop instead of the status-bar inset
                // type.
                layoutParams.topMargin = insets.systemWindowInsetTop
                target.layoutParams = layoutParams
            }
            else -> {
                // Any other type sets padding instead; a status-bar inset of 0 falls back to 36dp
                // converted to pixels.
                target.setPadding(0, if (insets.getInsets(WindowInsetsCompat.Type.statusBars()).top == 0) DensityUtils.dpToPx(36f) else insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0)
            }
        }
        return insets
    }
}

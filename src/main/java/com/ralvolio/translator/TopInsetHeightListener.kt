/*
 * Sizes a view from window insets. On each inset dispatch, the view's height is set to the top
 * system window inset, so a status bar 63 px tall gives the view a height of 63 px. The insets are
 * then returned unchanged.
 */
package com.ralvolio.translator

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class TopInsetHeightListener(val layoutView: View,val flag: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        when (flag) {
            0 -> {
                // The cast throws ClassCastException unless the view sits in a parent whose layout
                // params are MarginLayoutParams. Reassigning layoutParams makes the view request a
                // new layout with the new height.
                layoutView.layoutParams =
                    (layoutView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        height = windowInsets.systemWindowInsetTop
                    }
            }
            1 -> {
                layoutView.layoutParams =
                    (layoutView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        height = windowInsets.systemWindowInsetTop
                    }
            }
            else -> {
                layoutView.layoutParams =
                    (layoutView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        height = windowInsets.systemWindowInsetTop
                    }
            }
        }
        // The insets are returned without being consumed.
        return windowInsets
    }

}

/*
 * Window-insets listener that sets the held view's height to the top system window inset; the view
 * passed to the callback is not used, and every mode value produces the same update.
 */
package com.ralvolio.translator

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

// Sets the view's height to the top system window inset
class TopInsetHeightListener2(private val view: View, private val mode: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (mode) {
            0 -> {
                // The cast requires the view's parent to give it margin layout params; other types
                // throw ClassCastException.
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.height = insets.systemWindowInsetTop
                view.layoutParams = layoutParams
            }
            else -> {
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.height = insets.systemWindowInsetTop
                view.layoutParams = layoutParams
            }
        }
        return insets
    }
}

/*
 * Whenever window insets are applied, sets the given view's top margin to the system window top
 * inset so the view sits below the status bar. The mode value only chooses between the two
 * branches.
 */
package com.ralvolio.translator

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsListener(
    private val view: View,
    private val mode: Int,
) : OnApplyWindowInsetsListener  {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Either branch needs the view's layout params to be MarginLayoutParams, or the cast
        // throws ClassCastException.
        when(mode) {
            0 -> {
                // FunctionGuideActivity: push the view below the status bar
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = insets.systemWindowInsetTop
                view.layoutParams = layoutParams
            }
            else -> {
                // WebpageTransActivity: push the view below the status bar
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = insets.systemWindowInsetTop
                view.layoutParams = layoutParams
            }
        }
        // The insets are returned unchanged, so they are not consumed here.
        return insets
    }

}

/*
 * Applies the top window inset to a ConstraintLayout passed in as Any, so the screen's content
 * sits below the system bar. A nonzero type sets the layout's top margin to the system window top
 * inset, and zero sets its top padding to the status-bar height instead.
 */
package com.ralvolio.translator

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsMarginListener(private val layout: Any, private val type: Int) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when {
            type != 0 -> {
                (layout as ConstraintLayout).run {
                    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = insets.systemWindowInsetTop
                    // Assigning the params back is what makes the view lay out again with the new
                    // margin.
                    this.layoutParams = layoutParams
                }
            }

            else -> {
                (layout as ConstraintLayout).run {
                    setPadding(
                        0,
                        insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                        0,
                        0
                    )
                }
            }
        }
        // The insets are returned unchanged.
        return insets
    }
}

/*
 * Sets a ConstraintLayout's top margin to the system window's top inset whenever insets are
 * applied, and passes the insets on unchanged. The type value selects a branch, and both branches
 * perform the same margin update.
 */
package com.ralvolio.translator

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class WindowInsetsTopMarginListener(
    val view: ConstraintLayout,
    val type: Int
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (type) {
            0 -> {
                view.layoutParams.let { lp ->
                    lp as ViewGroup.MarginLayoutParams
                    // The cast requires the view's parent to supply margin layout params;
                    // reassigning layoutParams requests a new layout, so a 24 px top inset gives a
                    // 24 px top margin.
                    lp.topMargin = insets.systemWindowInsetTop
                    view.layoutParams = lp
                }
            }
            else -> {
                view.layoutParams.let { lp ->
                    lp as ViewGroup.MarginLayoutParams
                    lp.topMargin = insets.systemWindowInsetTop
                    view.layoutParams = lp
                }
            }
        }

        // Returning the insets unconsumed lets other views still receive them.
        return insets
    }
}

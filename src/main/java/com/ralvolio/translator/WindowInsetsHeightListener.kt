/*
 * Applies the top system window inset as the height of a target view whenever insets are
 * dispatched.
 */
package com.ralvolio.translator

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

class WindowInsetsHeightListener(
    private val targetView: View,
    private val mode: Int
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Every mode sizes the view to the top system window inset
        targetView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            height = insets.systemWindowInsetTop
        }
        // Returns the insets as received, without consuming them, so dispatch continues to child
        // views.
        return insets
    }

}

/*
 * Serves two listener roles for one view. As an insets listener, it sets the view's height to the
 * top system-window inset. As a commit-content listener, it passes committed content, flags and
 * options to InputConnectionCompat.a together with the view.
 */
package com.ralvolio.translator

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

class InsetsHeightListener(private val view: View) :
    InputConnectionCompat.OnCommitContentListener, OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The view's layout params must be MarginLayoutParams, or this cast throws
        // ClassCastException.
        val layoutParams: ViewGroup.MarginLayoutParams =
            view.layoutParams as ViewGroup.MarginLayoutParams
        // The height equals the top inset, so a 72 px top inset makes the view 72 px tall.
        layoutParams.height = insets.systemWindowInsetTop
        view.layoutParams = layoutParams
        // The insets are returned unchanged and are not consumed here.
        return insets
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        return InputConnectionCompat.a(view, inputContentInfo, flags, opts)
    }
}

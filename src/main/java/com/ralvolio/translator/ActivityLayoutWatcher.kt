/*
 * Registers a KeyboardLayoutListener, given this watcher, on the first child of the activity's
 * content frame. The watcher keeps that child, its FrameLayout params, and a last height that
 * starts at 0.
 */
package com.ralvolio.translator

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

class ActivityLayoutWatcher(val activity: Activity) {
    val contentChild: View?
    val contentParams: FrameLayout.LayoutParams
    var lastHeight = 0

    init {
        contentChild = activity.findViewById<FrameLayout>(android.R.id.content)!!.getChildAt(0)
        contentChild?.viewTreeObserver?.addOnGlobalLayoutListener(
            KeyboardLayoutListener(this)
        )
        contentParams = contentChild?.layoutParams as FrameLayout.LayoutParams
    }
}

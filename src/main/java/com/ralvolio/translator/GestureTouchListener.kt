/*
 * Forwards every touch event to the gesture detector, calls performClick on each one (not only on
 * release), and consumes it.
 */
package com.ralvolio.translator

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class GestureTouchListener(
    val gestureDetector: GestureDetector
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        v.performClick()
        // 表示事件已被消费
        return true
    }
}

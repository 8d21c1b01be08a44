package com.ralvolio.translator.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout that remembers where on the screen it was last touched (mX, mY), so a popup
 * can be shown at the touch point.
 */
class MotionEventLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var mX = 0f
    var mY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        mX = ev.rawX
        mY = ev.rawY
        return super.dispatchTouchEvent(ev)
    }
}

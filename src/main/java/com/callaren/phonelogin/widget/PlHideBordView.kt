/*
 * Hides the soft keyboard when a touch lands outside every text field in the input area, without
 * consuming the touch. onFinishInflate finds that area by id. On each ACTION_DOWN,
 * dispatchTouchEvent compares the raw touch point with the on-screen rectangle of each direct
 * EditText child. Only when no rectangle contains the point and the keyboard height reads above
 * zero is the focused view's window token passed to hideSoftInputFromWindow. Every event still
 * goes on to super, so children receive the touch either way.
 */
package com.callaren.phonelogin.widget

import android.app.Activity
import android.util.Log
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

import com.callaren.phonelogin.R
import com.ralvolio.translator.UiUtils

class PlHideBordView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    val logTag = "PlHideBordView"

    /**
     * This is null until onFinishInflate, and it stays null if the layout has no llInputArea, in
     * which case no keyboard handling happens.
     */
    var childContainer :ViewGroup? = null
    // 按下点不在任何输入框内时收起软键盘
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val con = context
        Log.d(logTag, "context is activity?:${con is Activity}")
        Log.d(logTag, "mChild : $childContainer")

        // Only an Activity context provides the window and the current focus used below.
        if (con is Activity && childContainer != null) {

            if (ev?.action == MotionEvent.ACTION_DOWN) {
                val childView = childContainer!!
                var isHideBoard = true

                // Only direct children are tested, so touching an EditText nested inside another
                // layout counts as outside.
                for (i in 0 until childView.childCount) {
                    val child = childView.getChildAt(i)
                    if (child is EditText) {
                        val location = intArrayOf(0, 0)
                        // These are screen coordinates, matching ev.rawX/ev.rawY.
                        // The test lines up wherever this view sits in the window.
                        child.getLocationOnScreen(location)
                        val left = location[0]
                        val top = location[1]

                        Log.d(logTag, "location:${location}")

                        val bottom: Int = child.height + top
                        val right: Int = child.width + left

                        // Edges count as outside. With a field at (100, 200) sized 300 by 80, a
                        // rawX of 100 or 400, or a rawY of 200 or 280, still hides the keyboard.
                        val isTouchOutOfBoard =
                            ev.rawX <= left || ev.rawX >= right || ev.rawY <= top || ev.rawY >= bottom
                        if (!isTouchOutOfBoard) {
                            isHideBoard = false
                        }
                    }
                }

                Log.d(logTag, "isHideBoard:${isHideBoard}")
                if (isHideBoard) {
                    if (con is Activity) {
                        val curKeyboardHeight = UiUtils.getKeyboardHeight(con.window)
                        // When the measured height is zero or less, no hide call is made.
                        if (curKeyboardHeight > 0) {
                            val imm = con.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                            val token = con.currentFocus
                            // With nothing focused there is no window token, so the hide is
                            // skipped.
                            if (token != null && imm != null) {
                                imm.hideSoftInputFromWindow(token.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                            }

                        }
                    }
                }
            }
        }
        // The result comes straight from super, so this view never consumes the touch itself.
        return super.dispatchTouchEvent(ev)
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        childContainer = findViewById<ViewGroup>(R.id.llInputArea)
    }
}

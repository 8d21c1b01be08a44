/*
 * Handles taps on the floating button. A tap while it is faded only restores full opacity and
 * clears the flag. Other taps run the click callback and report a click event.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.floatwindow.GlobalFloatButtonView

class FloatButtonClickHandler2(
    private val activity: GlobalFloatButtonView
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (activity.fadeWhenIdle) {
            activity.alpha = 1f
            activity.fadeWhenIdle = false
        } else {
            activity.onClickFloatButton?.invoke()
            EventReporter.reportEventWithBundle(AppContextHolder.context, "screen_translation_floatingball_click", null)
        }
    }
}

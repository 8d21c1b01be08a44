/*
 * Reports a simultaneous-translation tab click, switches the main activity from the fourth tab to
 * the third, then posts DelayedActionRunnable(activity, 2) to MainThreadHandler with a delay of
 * 200.
 */
package com.ralvolio.translator

import android.view.View

class SimultaneousTabClickLambda(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        EventReporter.reportEventWithBundle(
            AppContextHolder.context,
            "simultaneous_translation_tab_click",
            null
        )
        activity.setFourthTabSelected(false)
        activity.setThirdTabSelected(true)
        MainThreadHandler.postDelayed(200, DelayedActionRunnable(activity, 2))
    }
}

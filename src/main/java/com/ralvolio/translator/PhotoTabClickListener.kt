/*
 * On click it logs the photo tab event, marks the first tab selected and the second unselected,
 * then posts ViewActionRunnable2 after 200 ms.
 */
package com.ralvolio.translator

import android.view.View

class PhotoTabClickListener(
    private val activity: MainActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        EventReporter.reportEventWithBundle(AppContextHolder.context, "photo_translation_tab_click", null)
        activity.setSecondTabSelected(false)
        activity.setFirstTabSelected(true)
        MainThreadHandler.postDelayed(200L, ViewActionRunnable2(activity, 2))
    }
}

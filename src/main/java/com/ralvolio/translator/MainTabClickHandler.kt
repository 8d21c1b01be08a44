/*
 * Click handler that logs a document_translation_tab_click event and deselects the fourth tab. It
 * then selects the second tab and posts a TaskRunnable for the activity after 200 ms.
 */
package com.ralvolio.translator

import android.view.View

class MainTabClickHandler(private val activity: MainActivity): (View)->Unit {
    override fun invoke(p1: View) {
        EventReporter.reportEventWithBundle(
            AppContextHolder.context,
            "document_translation_tab_click",
            null
        )
        val mainActivity = activity
        mainActivity.setFourthTabSelected(false)
        mainActivity.setSecondTabSelected(true)
        MainThreadHandler.postDelayed(200L, TaskRunnable(mainActivity, 2))
    }
}

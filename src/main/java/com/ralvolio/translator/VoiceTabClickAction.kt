/*
 * Voice tab click that reports an analytics event, marks the fifth tab selected and the fourth
 * not, then schedules DispatchRunnable3 for the activity through MainThreadHandler.postDelayed
 * with 200.
 */
package com.ralvolio.translator

import android.view.View
import kotlin.jvm.internal.Lambda

class VoiceTabClickAction(val activity: MainActivity) : Lambda<Unit>(1), Function1<View, Unit> {

    override fun invoke(view: View) {
        EventReporter.reportEventWithBundle(AppContextHolder.context, "voice_translation_tab_click", null)
        activity.setFourthTabSelected(false)
        activity.setFifthTabSelected(true)
        MainThreadHandler.postDelayed(200L, DispatchRunnable3(activity, 1))
    }
}

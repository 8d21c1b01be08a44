package com.ralvolio.translator

import android.content.Intent
import android.view.View
import com.ralvolio.translator.module.floatwindow.FloatButtonService
import com.ralvolio.translator.module.screen.ScreenTranslationActivity

class FloatingBallClickHandler(
    private val activity: ScreenTranslationActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (activity.floatWindowRunning) {
            activity.stopService(Intent(activity, FloatButtonService::class.java))
            activity.setFloatButtonState(false)
        } else {
            EventReporter.reportEventWithBundle(
                AppContextHolder.context, "screen_translation_floatingball_open_click", null
            )
            // The open event is reported before this check, so it is logged whether or not the
            // service actually starts.
            if (activity.hasRequiredPermissions()) {
                activity.startFloatService()
            } else {
                activity.dialog.show()
                activity.dialog.onShown()
                EventReporter.reportEventWithBundle(
                    AppContextHolder.context, "screen_translation_permission_popup_show", null
                )
            }
        }
    }
}

/*
 * On click, unless pendingFlag is set, sets pendingSwitch and shows a GuideDialog of the given
 * guideType, whose dismissal goes to ScreenDismissListener.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.screen.ScreenTranslationActivity

class ScreenTranslationDialogAction(
    @JvmField val activity: ScreenTranslationActivity,
    private val guideType: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.let {
            if (!it.pendingFlag) {
                it.pendingSwitch = true
                GuideDialog(it, guideType).apply {
                    setOnDismissListener(ScreenDismissListener(it))
                    show()
                }
            }
        }
    }
}

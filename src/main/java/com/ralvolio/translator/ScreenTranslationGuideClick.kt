/*
 * Click handler that opens FunctionGuideActivity from the given ScreenTranslationActivity.
 */
package com.ralvolio.translator

import android.content.Intent
import android.view.View
import com.ralvolio.translator.module.guide.FunctionGuideActivity
import com.ralvolio.translator.module.screen.ScreenTranslationActivity

class ScreenTranslationGuideClick(private val activity: ScreenTranslationActivity) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        if (null != activity) {
            activity?.let {
                FunctionGuideActivity.initialValue
                // Inside let, it is the activity, not the clicked view, so the activity serves as
                // the Intent's context.
                activity.startActivity(Intent(it, FunctionGuideActivity::class.java))
            }
        }
    }
}

package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.setting.ExperiencePlanActivity

/** Click action that closes the experience plan screen. */
class FinishActivityAction(private val activity: ExperiencePlanActivity) : (View) -> Unit {
    /**
     * The clicked view is ignored; any click closes the activity.
     */
    override fun invoke(p1: View) {
        activity.finish()
    }
}

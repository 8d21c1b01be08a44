/*
 * Click handler that opens ExperiencePlanActivity, using the held AboutUsActivity as the context.
 */
package com.ralvolio.translator

import android.content.Intent
import android.view.View
import com.ralvolio.translator.module.setting.AboutUsActivity
import com.ralvolio.translator.module.setting.ExperiencePlanActivity

/**
 * open the Experience Plan page
 */
class OpenExperiencePlanClick(private val activity: AboutUsActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        // Inside run, this is the activity, so the Intent is built from the activity and not from
        // the clicked view.
        activity.run { startActivity(Intent(this,ExperiencePlanActivity::class.java)) }
    }
}

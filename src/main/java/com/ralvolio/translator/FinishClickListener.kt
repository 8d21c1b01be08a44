/*
 * Click handler that finishes the held SettingActivity, whatever view was clicked.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.setting.SettingActivity

class FinishClickListener(
    private val activity: SettingActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.finish()
    }
}

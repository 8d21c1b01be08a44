/*
 * Click action that opens the notice center from the settings screen.
 */
package com.ralvolio.translator

import android.content.Intent
import android.view.View
import com.ralvolio.translator.module.notice.NoticeCenterActivity
import com.ralvolio.translator.module.setting.SettingActivity

class SettingNoticeClickHandler(val activity: SettingActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.startActivity(Intent(activity, NoticeCenterActivity::class.java))
    }
}

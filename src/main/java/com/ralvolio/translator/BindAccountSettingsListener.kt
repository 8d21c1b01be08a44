package com.ralvolio.translator

import android.content.Intent
import android.view.View
import com.ralvolio.translator.module.bind.BindAccountActivity
import com.ralvolio.translator.module.setting.SettingActivity

typealias BindAccountBackListener = BindAccountSettingsListener

/** Clicks of the account-binding screen: kind 1 opens the settings, any other kind closes the screen. */
class BindAccountSettingsListener(private val activity: BindAccountActivity, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 1) {
            activity.startActivity(Intent(activity, SettingActivity::class.java))
        } else {
            activity.finish()
        }
    }
}

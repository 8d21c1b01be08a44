/*
 * Opens ComplaintActivity from the settings activity whenever the view it is bound to is clicked.
 */
package com.ralvolio.translator

import android.content.Intent
import android.view.View
import com.ralvolio.translator.module.complaint.ComplaintActivity
import com.ralvolio.translator.module.setting.SettingActivity

/**
 * 意见反馈
 */
class SettingComplaintAction(private val activity: SettingActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.startActivity(Intent(activity, ComplaintActivity::class.java))
    }
}

package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.notice.NoticeCenterActivity

/**
 * Falls back to string resources when the activity supplies no phone number or service hours.
 */
class NoticeCenterContactClick(
    private val activity: NoticeCenterActivity
): (View) -> Unit {

    override fun invoke(it: View) {
        PhoneOnlineDialog(
            activity,
            activity.contactPhone.let { intent -> intent ?: activity.getString(R.string.ssfyj_app_ts_phone_number) },
            activity.contactRemark.let { intent -> intent ?: activity.getString(R.string.ssfyj_app_ts_online_custom_time) },
        ).show()
    }
}

/*
 * Opens a PhoneOnlineDialog showing the activity's contactPhone and contactRemark. Each value
 * falls back to a string resource when it is null.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.setting.SettingActivity

class SettingContactClickAction(val activity: SettingActivity) : Function1<View, Unit> {
    override fun invoke(v: View) {
        val phoneText = activity.contactPhone ?: activity.getString(R.string.ssfyj_app_ts_phone_number)
        val onlineTimeText = activity.contactRemark ?: activity.getString(2131821237)
        PhoneOnlineDialog(activity, phoneText, onlineTimeText).show()
    }
}

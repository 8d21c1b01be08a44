/*
 * Updates the notice count badge on the setting screen from a nullable count.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.setting.SettingActivity

/** Shows the unread notice count on the setting screen, capped above 99. */
class SettingNoticeCountUpdater(private val activity: SettingActivity) : (Int?) -> Unit {
    override fun invoke(count: Int?) {
        // A null count leaves the badge unchanged.
        val c = count ?: return
        val defaultFlag = SettingActivity.DEFAULT_FLAG
        activity.binding?.tvNoticeCount?.visibility = if (c > 0) View.VISIBLE else View.GONE
        // For example, 150 shows the max string and 7 shows "7"; a count of zero or less still
        // sets the text, but the badge stays hidden.
        activity.binding?.tvNoticeCount?.text = if (c > 99) activity.getString(R.string.ssfyj_app_hello_notice_count_max) else c.toString()
    }
}

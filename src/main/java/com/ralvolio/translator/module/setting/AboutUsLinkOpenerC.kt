/*
 * Click handler for an AboutUsActivity view: each call ignores the clicked view and starts
 * WebClientActivity with the deactivate_account_urldd "url" and ssfyj_app_ts_user_logout "title"
 * strings.
 */
package com.ralvolio.translator.module.setting

import android.os.Bundle
import android.view.View
import com.ralvolio.translator.R

class AboutUsLinkOpenerC(val activity: AboutUsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        WebClientActivity.Launcher.start(
            activity,
            Bundle().apply {
                putString("url", activity.getString(R.string.deactivate_account_urldd))
                putString("title", activity.getString(R.string.ssfyj_app_ts_user_logout))
            }
        )
    }
}

/*
 * Click handler for an AboutUsActivity view: each call ignores the clicked view and starts
 * WebClientActivity with a Bundle holding the privacy-policy "url" and "title" strings.
 */
package com.ralvolio.translator.module.setting

import android.os.Bundle
import android.view.View
import com.ralvolio.translator.R

class AboutUsLinkOpenerB(val activity: AboutUsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        WebClientActivity.Launcher.start(
            activity,
            Bundle().apply {
                putString("url", activity.getString(R.string.ssfyj_app_ts_privacy_policy_url))
                putString("title", activity.getString(R.string.ssfyj_app_ts_privacy_policy))
            }
        )
    }
}

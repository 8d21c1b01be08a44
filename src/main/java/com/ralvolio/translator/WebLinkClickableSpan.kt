/*
 * Link span in the VIP agreement dialog that opens the privacy policy page in WebClientActivity,
 * passing the URL and title string resources. Nothing happens if the dialog has no activity.
 */
package com.ralvolio.translator

import android.os.Bundle
import android.view.View
import com.ralvolio.translator.module.setting.WebClientActivity

internal class WebLinkClickableSpan(private val fragment: VipAgreementDialog) : ClickableLinkSpan("#2782FF") {
    override fun onClick(p0: View) {
        val bundle = Bundle().apply {
            putString("url", fragment.resources.getString(R.string.ssfyj_app_ts_privacy_policy_url))
            putString("title", fragment.getString(R.string.ssfyj_app_ts_privacy_policy))
        }
        fragment.activity?.let {
            WebClientActivity.Launcher.start(it, bundle)
        }
    }
}

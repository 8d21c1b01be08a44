package com.ralvolio.translator

import android.os.Bundle
import android.view.View
import com.ralvolio.translator.module.setting.WebClientActivity

class PrivacyPolicyLinkSpan : ClickableLinkSpan("#464749") {
    override fun onClick(widget: View) {
        // Same flow as SubscriptionTermsLinkSpan, but with the privacy policy title and url strings.
        widget.context?.let {
            val bundle = Bundle().apply {
                putString("title", it.getString(R.string.main_menu_adds_privacyPolicyWal))
                putString("url", it.getString(R.string.ssfyj_app_ts_privacy_policy_url))
            }
            WebClientActivity.Launcher.start(it, bundle)
        }
    }
}

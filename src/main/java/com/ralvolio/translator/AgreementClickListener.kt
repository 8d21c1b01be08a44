/*
 * Opens the privacy-policy page from a clickable text span: the policy URL and title come from
 * string resources and reach WebClientActivity in a Bundle.
 */
package com.ralvolio.translator

import android.os.Bundle
import android.view.View
import com.ralvolio.translator.login.WxLoginActivity
import com.ralvolio.translator.module.setting.WebClientActivity

/**
 * 点击隐私政策/用户协议
 */
class AgreementClickListener(private val dialogHost: AgreementDialog) : WxLoginActivity.BaseLinkSpan() {
    override fun onClick(view: View) {
        val extras = Bundle()
        extras.putString("url", dialogHost.context.resources.getString(R.string.ssfyj_app_ts_privacy_policy_url))
        extras.putString("title", dialogHost.context.getString(R.string.ssfyj_app_ts_privacy_policy))
        // The host dialog's context is used both to read the resources and to start the page.
        WebClientActivity.Launcher.start(dialogHost.context, extras)
    }
}

/*
 * Opens the privacy policy page in WebClientActivity when the privacy link is tapped, passing its
 * address and title as Intent extras.
 */
package com.ralvolio.translator.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ralvolio.translator.R
import com.ralvolio.translator.module.setting.WebClientActivity

class PrivacyLinkSpan(
    private val activity: WxLoginActivity
) : WxLoginActivity.BaseLinkSpan() {
    override fun onClick(widget: View) {
        // The activity serves as the context, so startActivity needs no new-task flag.
        val context: Context = activity
        val bundle: Bundle = Bundle()
        bundle.putString("url", context.resources.getString(R.string.ssfyj_app_ts_privacy_policy_url))
        bundle.putString("title", context.getString(R.string.ssfyj_app_ts_privacy_policy))
        val intent = Intent(context, WebClientActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}

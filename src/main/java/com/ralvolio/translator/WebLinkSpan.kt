/*
 * Link span, drawn in the colour passed to ClickableLinkSpan, that on click opens
 * WebClientActivity, passing the renewal agreement URL and title from string resources as the url
 * and title extras.
 */
package com.ralvolio.translator

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ralvolio.translator.module.setting.WebClientActivity
import com.ralvolio.translator.module.vip.VipSingleItemActivity

/**
 * Clickable link span that opens the agreement page in WebClientActivity
 */
class WebLinkSpan(private val activity: VipSingleItemActivity) : ClickableLinkSpan("#2782FF") {
    override fun onClick(widget: View) {
        val dataBundle = Bundle()
        dataBundle.putString("url", activity.resources.getString(R.string.ssfyj_app_ts_vip_renew_url))
        dataBundle.putString("title", activity.getString(R.string.ssfyj_app_hello_vip_multiple_auto_agreement))

        val intent = Intent(activity, WebClientActivity::class.java)
        intent.putExtras(dataBundle)
        activity.startActivity(intent)
    }
}

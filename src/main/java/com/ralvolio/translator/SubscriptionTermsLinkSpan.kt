/*
 * When its linked text is tapped, opens WebClientActivity with a title and url read from string
 * resources; SubscribeProtocolDialog places it over the second bracketed name.
 */
package com.ralvolio.translator

import android.os.Bundle
import android.view.View
import com.ralvolio.translator.module.setting.WebClientActivity

class SubscriptionTermsLinkSpan : ClickableLinkSpan("#464749") {
    override fun onClick(widget: View) {
        widget.context?.let {
            val bundle = Bundle().apply {
                putString("title", it.getString(R.string.main_menu_adds_tipsWal))
                putString("url", it.getString(R.string.ssfyj_app_ts_vip_renew_url))
            }
            WebClientActivity.Launcher.start(it, bundle)
        }
    }
}

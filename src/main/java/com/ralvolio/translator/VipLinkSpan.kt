/*
 * Clickable link span, coloured #2782FF, that opens the VIP renewal terms in the in-app web
 * screen.
 */
package com.ralvolio.translator

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.ralvolio.translator.module.setting.WebClientActivity
import com.ralvolio.translator.module.vip.VipSingleItemActivity

class VipLinkSpan(
    private val activity: VipSingleItemActivity
) : ClickableLinkSpan("#2782FF") {
    override fun onClick(view: View) {
        // The URL and title are passed to WebClientActivity as the "url" and "title" extras. The
        // URL comes from a string resource, so each locale can point to its own page.
        val bundle = Bundle().apply {
            val string = activity.resources.getString(R.string.ssfyj_app_ts_vip_renew_url)
            putString("url", string)
            putString("title", activity.getString(R.string.sub_tos))
        }
        val intent = Intent(activity, WebClientActivity::class.java).apply {
            putExtras(bundle)
        }
        activity.startActivity(intent)
    }
}

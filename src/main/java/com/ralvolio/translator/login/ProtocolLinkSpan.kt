/*
 * Opens the user agreement page in WebClientActivity when the agreement link is tapped, passing
 * its address and title as extras.
 */
package com.ralvolio.translator.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ralvolio.translator.R
import com.ralvolio.translator.module.setting.WebClientActivity

class ProtocolLinkSpan(private val activity: WxLoginActivity) : WxLoginActivity.BaseLinkSpan() {
    override fun onClick(widget: View) {
        val context: Context = activity
        val bundle: Bundle = Bundle()
        // Extras use the plain keys "url" and "title", and the started activity must read the same
        // keys.
        bundle.putString("url", context.resources.getString(R.string.ssfyj_app_ts_user_agreement_url))
        bundle.putString("title", context.getString(R.string.ssfyj_app_ts_user_protocol_str))
        val intent = Intent(context, WebClientActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}

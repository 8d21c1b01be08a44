/*
 * Link span whose click opens the user agreement in the in-app web screen, passing "url" and
 * "title" string extras resolved through the agreement dialog's context.
 */
package com.ralvolio.translator

import android.os.Bundle
import android.view.View
import com.ralvolio.translator.login.WxLoginActivity
import com.ralvolio.translator.module.setting.WebClientActivity

class WebPageClickListener(
    private val dialog: AgreementDialog
) : WxLoginActivity.BaseLinkSpan() {

    override fun onClick(view: View) {
        val bundle = Bundle()
        bundle.putString("url", dialog.context.resources.getString(R.string.ssfyj_app_ts_user_agreement_url))
        bundle.putString("title", dialog.context.getString(R.string.ssfyj_app_ts_user_protocol_str))
        WebClientActivity.Launcher.start(dialog.context, bundle)
    }
}

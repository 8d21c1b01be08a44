package com.ralvolio.translator

import android.os.Bundle
import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper

/** The privacy policy link of the login warning dialog: opens the policy page of the login library's params. */
class PrivacyPolicySpan(linkColor: Int, private val dialog: LoginWarnDialog, private val title: String) :
    ColoredClickableSpan(linkColor) {

    override fun onClick(widget: View) {
        val bundle = Bundle()
        bundle.putString("url", PhoneLoginHelper.mProtocolParams.privacyProtocolUrl)
        bundle.putString("title", title)
        SignUtil.startPhoneLoginActivity(dialog.context, bundle)
    }
}

package com.ralvolio.translator

import com.ralvolio.translator.login.WxLoginActivity

class WxLoginSelectAction(val activity: WxLoginActivity) : () -> Unit {
    override fun invoke() {
        // If the binding is null, marking is skipped, but the login still runs.
        activity.binding?.agreementText?.isSelected = true
        WxLoginActivity.loginWithAlipay(activity)
    }
}

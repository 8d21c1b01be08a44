package com.ralvolio.translator

import com.ralvolio.translator.login.WxLoginActivity

class WxLoginSelectAction(val activity: WxLoginActivity) : () -> Unit {
    override fun invoke() {
        // If loginState or its view is null, marking is skipped, but the login still runs.
        activity.loginState?.selectedView?.isSelected = true
        WxLoginActivity.loginWithAlipay(activity)
    }
}

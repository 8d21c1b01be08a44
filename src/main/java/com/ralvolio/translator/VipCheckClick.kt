package com.ralvolio.translator

import android.view.View
import com.base.subscribe.UserManager
import com.ralvolio.translator.module.renewal.SubRenewalManagerActivity
import com.ralvolio.translator.module.setting.SettingActivity

/**
 * Open the subscription renewal management page for logged-in VIP users
 */

class VipCheckClick(private val activity: SettingActivity) : (View) -> Unit {

    override fun invoke(it: View) {

        // Login and VIP must both hold. Any failure shows the unavailable toast instead.
        if (UserManager.isLogin() && UserManager.isVip()) {
            SubRenewalManagerActivity.Starter.start(it.context)
        } else {
            ToastUtil.showToastResText(R.string.tip_united_vip_is_not_available)
        }
    }

}

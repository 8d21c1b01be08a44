/*
 * Callback that shows the VIP view only when the passed flag and UserManager.isVip() are both
 * true, and hides it otherwise.
 */
package com.ralvolio.translator

import android.view.View
import com.base.subscribe.UserManager
import com.ralvolio.translator.module.multiple.PayVipUserInfoActivity

class VipVisibilityListener(private val activity: PayVipUserInfoActivity) : (Boolean) -> Unit {

    override fun invoke(isVip: Boolean) {
        val out =
            UserManager.isVip() && isVip
        // If binding is null, nothing changes.
        activity.binding?.vipView?.visibility =
            if (out) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}

/*
 * Shows the VIP container only when the user is VIP and a change was reported. Otherwise the
 * container is hidden entirely.
 */
package com.ralvolio.translator

import android.view.View
import com.base.subscribe.UserManager
import com.ralvolio.translator.module.multiple.VipUserInfoActivity

class VipVisibilityLambda(
    private val activity: VipUserInfoActivity,
) : Function1<Boolean, Unit> {
    override fun invoke(hasChange: Boolean) {
        activity.binding?.vipContainer?.visibility =
            if (UserManager.isVip() && hasChange) View.VISIBLE else View.GONE
    }
}

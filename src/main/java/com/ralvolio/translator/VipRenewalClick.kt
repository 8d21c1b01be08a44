/*
 * A click handler that opens the subscription renewal manager from the clicked view's context, but
 * only for VIP users.
 */
package com.ralvolio.translator

import android.view.View
import com.base.subscribe.bean.UserInfo
import com.ralvolio.translator.module.renewal.SubRenewalManagerActivity

class VipRenewalClick(private val userInfo: UserInfo) : (View) -> Unit {

    override fun invoke(it: View) {
        if (userInfo.isVip) {
            SubRenewalManagerActivity.Starter.start(it.context)
        }
    }

}

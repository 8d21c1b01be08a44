/*
 * Reacts to refreshed user info after a purchase in VipSingleItemActivity. Nothing happens unless
 * UserManager reports VIP. In that case a success toast appears, and the activity's
 * isPayInProgress flag picks one of two success dialogs, each given an action built from the
 * activity.
 */
package com.ralvolio.translator

import android.os.Bundle
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.ralvolio.translator.module.vip.VipSingleItemActivity

/**
 * Called with the refreshed user info after a purchase; shows the matching
 * purchase success dialog once the user is VIP.
 */
class VipPurchaseCallback(val activity: VipSingleItemActivity) : (UserInfo?) -> Unit {

    override fun invoke(info: UserInfo?) {
        // The info argument is not read, and VIP state comes only from UserManager.
        if (UserManager.isVip()) {
            ToastUtil.showToastRes(R.string.pay_your_purchase_is_successful)
            if (activity.isPayInProgress) {
                val bundleVip = Bundle()
                // While a payment is in progress, the auto-renewal dialog is used, running its
                // action on confirm.
                val renewalDialog = AutoRenewalVipBuySuccessDialog2()
                renewalDialog.arguments = bundleVip
                val manager = activity.supportFragmentManager
                val cmd = ActivityFinishAction(activity)
                // Only show when the state allows it and the dialog is not already showing
                if (!manager.isStateSaved) {
                    // A dialog shown after the fragment manager has saved state would throw, so
                    // nothing is shown then.
                    val shown = renewalDialog.dialog
                    if (shown == null || !shown.isShowing) {
                        renewalDialog.onConfirm = cmd
                        renewalDialog.show(manager, "ForeverVipBuySuccessDialog")
                    }
                }
            } else {
                // Vip success
                val bundleVip = Bundle()
                // Otherwise the plain VIP dialog runs its action on dismiss, and both dialogs use
                // the same fragment tag.
                val vipDialog = VipBuySuccessDialog()
                vipDialog.arguments = bundleVip
                val manager = activity.supportFragmentManager
                val cmd = VipFinishAction(activity)
                if (!manager.isStateSaved) {
                    val shown = vipDialog.dialog
                    if (shown == null || !shown.isShowing) {
                        vipDialog.onDismissCallback = cmd
                        vipDialog.show(manager, "ForeverVipBuySuccessDialog")
                    }
                }
            }
        }
    }
}

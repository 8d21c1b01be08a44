/*
 * With the agreement box checked, logs a pay click and reports it only when the tracker's report
 * state matches its current state, then starts payment on the product's channel. Otherwise it
 * shows an auto-renewal notice popup, unless one is already showing.
 */
package com.ralvolio.translator

import android.view.View

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

class VipExitPayClickListener(private val dialog: VipExitDetainmentDialog, private val product: ProductEntity) : (View) -> Unit {
    override fun invoke(p1: View) {
        if (dialog.binding.agreeCheckBox.isChecked) {
            val payChannel = product.sku.payChannel
            Logger3.log("XhReport", "event = pay_click")
            if (CompareUtils.isSame(AnalyticsTracker.reportState, AnalyticsTracker.currentState())) {
                AnalyticsTracker.report("pay_click", null, false)
            }
            dialog.startPay(product, payChannel)
        } else {
            if (dialog.popupDialog?.isShowing != true) {
                // A new popup, themed like the dialog, is built only when both the dialog's
                // product and context exist; otherwise any earlier popup is what gets shown below.
                dialog.product?.let { dialog.context?.let { it1 -> dialog.popupDialog= AutoRenewalNoticeDialogHolder(it1,dialog.product!!,VipExitPayAction(dialog,it)).let { it.themeRes=dialog.themeRes;it} } }
                dialog.popupDialog?.show()
            }
        }
    }
}

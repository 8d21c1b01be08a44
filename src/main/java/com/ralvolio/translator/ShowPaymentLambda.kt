/*
 * When run, sets the activity's close callback to a launcher for the given sku.
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.vip.VipSingleItemActivity
import com.tools.pay.entity.Sku

class ShowPaymentLambda(
    private val activity: VipSingleItemActivity,
    private val sku: Sku,
) : Function0<Unit> {
    override fun invoke() {
        activity.closeCallback = VipSingleItemLauncher(activity, sku)
    }
}

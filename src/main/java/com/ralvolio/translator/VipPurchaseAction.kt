/*
 * Deferred action that captures an activity, SKU, source label and promotion flag and passes them
 * unchanged to VipSingleItemActivity.startPay when invoked.
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.vip.VipSingleItemActivity
import com.tools.pay.entity.Sku

class VipPurchaseAction(val activity: VipSingleItemActivity, val sku: Sku, val source: String, val isPromotion: Boolean) : Function0<Unit> {

    override fun invoke() {
        VipSingleItemActivity.startPay(activity, sku, source, isPromotion)
    }
}

/*
 * Callback that starts payment for the given SKU from the single-item VIP screen, passing the page
 * tag "single_product_page".
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.vip.VipSingleItemActivity
import com.tools.pay.entity.Sku

internal class PurchaseLambda(private val activity: VipSingleItemActivity, private val sku: Sku) : Function0<Unit> {
    override fun invoke() {
        VipSingleItemActivity.startPay(activity, sku, "single_product_page", false)
    }
}

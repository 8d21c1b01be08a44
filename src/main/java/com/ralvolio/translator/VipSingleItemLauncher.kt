/*
 * Runnable that starts payment for the given product from the single-item VIP screen, passing a
 * fixed entry label.
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.vip.VipSingleItemActivity
import com.tools.pay.entity.Sku

class VipSingleItemLauncher(private val activity: VipSingleItemActivity, private val product: Sku) : Runnable {
    override fun run() {
        VipSingleItemActivity.startPay(activity, product, "single_product_page", false)
    }

}

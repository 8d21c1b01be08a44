/*
 * Runnable that defers starting a payment, passing the stored activity, sku, page and animate flag
 * to VipSingleItemActivity.startPay when run.
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.vip.VipSingleItemActivity
import com.tools.pay.entity.Sku

class VipSkuRunnable(
    private val activity: VipSingleItemActivity,
    private val sku: Sku,
    private val page: String,
    private val animate: Boolean
) : Runnable {
    override fun run() {
        VipSingleItemActivity.startPay(activity, sku, page, animate)
    }
}

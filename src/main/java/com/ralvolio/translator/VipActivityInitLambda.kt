/*
 * When invoked, sets the VIP activity's closeCallback to a VipSkuRunnable built from the given
 * sku, source tag and banner flag.
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.vip.VipSingleItemActivity
import com.tools.pay.entity.Sku

class VipActivityInitLambda(
    private val activity: VipSingleItemActivity,
    private val sku: Sku,
    private val sourceTag: String,
    private val showBanner: Boolean
) : () -> Unit {
    override fun invoke() {
        activity.closeCallback =
            VipSkuRunnable(activity, sku, sourceTag, showBanner)
    }
}

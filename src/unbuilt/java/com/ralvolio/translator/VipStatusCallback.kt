/*
 * Serves as a callback whose action depends on type. Type 0 starts payment from a VipExpireDialog.
 * Any other type fills a LaunchBlockPair with a loader, binder and callback for a
 * SingleProductFragment. It always returns Unit.
 */
package com.ralvolio.translator

import androidx.fragment.app.Fragment

import com.base.subscribe.module.product.dialog.VipExpireDialog

class VipStatusCallback(val fragment: Fragment, val type: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                (fragment as VipExpireDialog).apply {
                    val sku = product
                    // Pay channel 1 is used when the product has no sku. Otherwise the sku's own
                    // payChannel is used.
                    val payChannel = 1.takeIf { sku?.sku == null } ?: sku?.sku?.payChannel
                    startPay(sku, payChannel!!)
                }
            }

            else -> {
                (p1 as LaunchBlockPair).apply {
                    val f = fragment as SingleProductFragment
                    first = SingleProductLoader(f, null)
                    second = ProductBinderLambda(f)
                    third = SwitchableCallbackLambda(f, 2)
                }
            }
        }
        return Unit
    }
}

/*
 * On a failed purchase on the single-item VIP page, shows a failure toast and reports a pay_fail
 * event carrying page, source, product id, error code and price.
 */
package com.ralvolio.translator

import android.os.Bundle
import com.ralvolio.translator.module.vip.VipSingleItemActivity
import com.tools.pay.entity.Sku
import kotlin.jvm.internal.Ref

class PayFailReporter(
    val activity: VipSingleItemActivity,
    val pageType: String,
    val source: String,
    val productId: String,
    val priceRef: Ref.ObjectRef<String>,
) :
    Function3<Sku, Int, String, Unit> {
    override fun invoke(sku: Sku, code: Int, message: String) {
        // Once the activity is finishing or destroyed, nothing is shown or reported.
        if (activity.isFinishing || activity.isDestroyed) return
        ToastUtil.showToastRes(R.string.pay_fail)
        EventReporter.reportEventWithBundle(
            AppContextHolder.context,
            "pay_fail",
            Bundle().apply {
                putString("page", pageType)
                putString("source", source)
                putString("product_id", productId)
                putString("reason", code.toString())
                // Read when the failure happens, so it reflects the latest price set on the shared
                // reference.
                putString("price", priceRef.element)
            })
    }
}

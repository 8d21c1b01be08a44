/*
 * Runs as the success callback for a purchase on the single-item VIP page. It refreshes user info
 * while the activity is still alive and reports a general and a channel-specific pay-success event
 * through XhReport. It then sends a bundle event with the page, source, product id and price.
 */
package com.ralvolio.translator

import android.os.Bundle
import com.base.subscribe.UserManager
import com.ralvolio.translator.module.vip.VipSingleItemActivity
import com.tools.pay.entity.Sku
import kotlin.jvm.internal.Ref

class PaySuccessReporter(
    private val activity: VipSingleItemActivity,
    private val sku: Sku,
    private val pageType: String,
    private val source: String,
    private val productId: String,
    private val priceRef: Ref.ObjectRef<String>
) : (Sku) -> Unit {

    override fun invoke(it: Sku): Unit {
        if (!activity.isFinishing && !activity.isDestroyed) {
            val callback = VipPurchaseCallback(activity)
            UserManager.fetchUserInfo(UserInfoCallback(callback))
        }

        // Each event is reported only in the main process.
        if (ProcessUtils.isCurrentProcess(XhReport.context, XhReport.mainProcessName())) {
            XhReport.report("pay_success", null, false)
        }

        // The channel is read from the sku given at construction, not from the invoke argument; 1
        // gives pay_success_a and any other value gives pay_success_w.
        if (sku.payChannel == 1) {
            if (ProcessUtils.isCurrentProcess(XhReport.context, XhReport.mainProcessName())) {
                XhReport.report("pay_success_a", null, false)
            }
        } else {
            if (ProcessUtils.isCurrentProcess(XhReport.context, XhReport.mainProcessName())) {
                XhReport.report("pay_success_w", null, false)
            }
        }

        // The ref is read when invoke runs, so a price stored in it after construction is the one
        // that gets reported.
        val price = priceRef.element
        val bundle = Bundle().apply {
            putString("page", pageType)
            putString("source", source)
            putString("product_id", productId)
            putString("price", price)
        }

        val eventReporter = EventReporter
        val context = AppContextHolder.context
        eventReporter.reportEventWithBundle(context, "pay_success_umeng", bundle)
    }
}

// Stand-in for the maker's subscription library com.base.subscribe: the base of the helpers that sell a
// product from a view of their own (rootView) on some screen. It pays through the billing stand-in PaySdk
// and then checks the user is VIP.
package com.base.subscribe.helper

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.tools.pay.PaySdk

abstract class SubBaseHelper(val activity: Activity, private val rootView: View?) {

    fun getRootView(): View? = rootView

    /** Pays for the product with the sku of the pay channel (or its own sku). */
    open fun handlePay(product: ProductEntity, payChannel: Int) {
        PaySdk.pay(
            activity,
            product.getPaySku(payChannel) ?: product.sku,
            onSuccess = { UserManager.fetchUserInfo(FetchUserInfoCallback(payChannel, activity, product, this)) },
            onFail = { _, code, msg -> onPayFailed(product, code, msg) },
        )
    }

    open fun onPaySuccess(product: ProductEntity) {
        Toast.makeText(activity, R.string.str_vip_pay_suc, Toast.LENGTH_SHORT).show()
    }

    /** Code -2 is a cancel by the user. */
    open fun onPayFailed(product: ProductEntity, code: Int, msg: String) {
        val text = if (code == -2) R.string.sub_str_vip_pay_cancel else R.string.str_vip_pay_error
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }
}

// Stand-in for the maker's subscription library com.base.subscribe: the offer shown when the user's VIP has
// expired. It offers the first product of its page and pays for it.
package com.base.subscribe.module.product.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.dialog.BaseSubDialog

class VipExpireDialog : BaseSubDialog() {

    /** The same as mCallback. */
    var callback: SubDialogCallback?
        get() = mCallback
        set(value) {
            mCallback = value
        }

    override fun skuQueryKey(): String = PaySdkManager.PAGE_MULTIPLE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sub_dialog_offer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<TextView>(view, R.id.title).setText(R.string.sub_str_vip_expire_title)
        ViewCompat.requireViewById<View>(view, R.id.sub_offer_agree).visibility = View.GONE
        ViewCompat.requireViewById<View>(view, R.id.iv_close).setOnClickListener {
            dismiss()
            callback?.clickClose()
        }
        ViewCompat.requireViewById<View>(view, R.id.sub_offer_pay).setOnClickListener { startPay(product, payType) }
    }

    override fun onProductLoaded(product: ProductEntity) {
        PaySdkManager.getShowPrice(product.sku) { price ->
            val period = if (product.isSubProduct) "/" + product.renewalPeriod else ""
            view?.findViewById<TextView>(R.id.sub_offer_price)?.text =
                getString(com.tools.pay.R.string.pay_str_sub_money_symbol) + price + period
        }
    }

    /** Pays for the product with the pay channel; without a product nothing happens. */
    fun startPay(product: ProductEntity?, payChannel: Int) {
        product?.let { doPay(it, payChannel) }
    }
}

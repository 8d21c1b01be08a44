// Stand-in for the maker's subscription library com.base.subscribe: the offer shown when the user leaves a
// paywall without paying. It offers the first product of its page, pays for it once the agreement box is
// ticked, and reads the agreement urls from the app's subscribe theme.
package com.base.subscribe.module.product.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.dialog.BaseSubDialog

class VipExitDetainmentDialog : BaseSubDialog() {

    class Binding(val root: View, val title: TextView, val price: TextView, val agreeCheckBox: CheckBox, val pay: View)

    lateinit var binding: Binding
        private set

    /** The same as mCallback. */
    var callback: SubDialogCallback?
        get() = mCallback
        set(value) {
            mCallback = value
        }

    var serviceUrl: String = ""
        private set
    var vipServiceUrl: String = ""
        private set
    var renewalUrl: String = ""
        private set

    /** The pay method of the last purchase started from this dialog. */
    var payMethod: Int = payType

    /** Theme of the popups this dialog opens (ProtocolDialogTheme attributes). */
    var themeRes: Int = R.style.MemberNoticeDialog

    fun binding(): Binding = binding

    override fun skuQueryKey(): String = PaySdkManager.PAGE_MULTIPLE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.sub_dialog_offer, container, false)
        binding = Binding(
            root,
            ViewCompat.requireViewById(root, R.id.title),
            ViewCompat.requireViewById(root, R.id.sub_offer_price),
            ViewCompat.requireViewById(root, R.id.sub_offer_agree),
            ViewCompat.requireViewById(root, R.id.sub_offer_pay),
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val theme = view.context.obtainStyledAttributes(SubInitManager.subConfig.themeRes, R.styleable.SubscribeTheme)
        serviceUrl = theme.getString(R.styleable.SubscribeTheme_vipServiceProtocol) ?: ""
        vipServiceUrl = serviceUrl
        renewalUrl = theme.getString(R.styleable.SubscribeTheme_vipRenewalProtocol) ?: ""
        theme.recycle()
        binding.title.setText(R.string.sub_str_retain_title)
        ViewCompat.requireViewById<View>(view, R.id.iv_close).setOnClickListener {
            dismiss()
            callback?.clickClose()
        }
        binding.pay.setOnClickListener {
            val offered = product ?: return@setOnClickListener
            if (binding.agreeCheckBox.isChecked) {
                startPay(offered, payType)
            } else {
                Toast.makeText(it.context, R.string.sub_str_agree_first, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onProductLoaded(product: ProductEntity) {
        PaySdkManager.getShowPrice(product.sku) { price ->
            val period = if (product.isSubProduct) "/" + product.renewalPeriod else ""
            binding.price.text = getString(com.tools.pay.R.string.pay_str_sub_money_symbol) + price + period
        }
    }

    /** Pays for the offered product with the pay method and channel. */
    fun pay(payMethod: Int, payChannel: Int) {
        this.payMethod = payMethod
        product?.let { doPay(it, payChannel) }
    }

    fun startPay(product: ProductEntity, payChannel: Int) {
        payMethod = payChannel
        doPay(product, payChannel)
    }
}

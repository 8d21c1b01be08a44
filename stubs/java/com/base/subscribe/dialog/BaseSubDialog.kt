// Stand-in for the maker's subscription library com.base.subscribe: the base of the offer dialogs (exit
// detainment, VIP expired). It loads the skus of its page through the billing stand-in PaySdk, offers the
// first product of its pay channel at the offer layout's 300dp width, pays for it through PaySdk and reports to
// its SubDialogCallback.
package com.base.subscribe.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.login.ALiLoginActivity
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import kotlinx.coroutines.launch

abstract class BaseSubDialog : DialogFragment() {

    interface SubDialogCallback {
        fun clickClose()

        fun clickPay(product: ProductEntity?)

        fun loginSuccess(userInfo: UserInfo?)

        fun onDismiss()

        /** Returns true when the app handles the login itself. */
        fun onLogin(): Boolean

        fun payFailed(product: ProductEntity?, code: Int, msg: String)

        fun paySuccess(product: ProductEntity?)
    }

    companion object {
        @JvmStatic
        fun dismissDialog(dialog: BaseSubDialog) {
            if (dialog.isAdded) {
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    var mCallback: SubDialogCallback? = null

    val skuList: MutableList<Sku> = mutableListOf()

    /** The product waiting for a login before it is paid. */
    var pendingProduct: ProductEntity? = null

    /** The pay channel the dialog pays with. */
    var payType: Int = if (PaySdkManager.isSupportHuaweiPay()) 5 else 1

    /** The product the dialog offers, once its skus are loaded. */
    var product: ProductEntity? = null

    /** The page key the dialog's skus are queried with. */
    abstract fun skuQueryKey(): String

    open fun payChanelConfig(): PayChanelConfig = PayChanelConfig(listOf(payType))

    /** Shows the offered product once the skus are loaded. */
    protected abstract fun onProductLoaded(product: ProductEntity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.SubDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            val channels = payChanelConfig().supportPayChanelList
            val skus = PaySdk.querySkus(skuQueryKey(), PaySdkManager.isNeedQueryThirdSku(channels))
            if (skus != null) {
                skuList.clear()
                skuList.addAll(skus)
            }
            val sku = skuList.firstOrNull { channels == null || it.payChannel in channels } ?: return@launch
            val offered = ProductEntity().apply {
                this.sku = sku
                external = PaySdkManager.parseExternal(sku)
                putPaySku(sku.payChannel, sku)
            }
            product = offered
            onProductLoaded(offered)
        }
    }

    /** Pays for the product with the pay channel; a user who must log in first is sent to log in. */
    fun doPay(product: ProductEntity, payType: Int) {
        this.payType = payType
        if (SubInitManager.isForceLoginPay() && !UserManager.isLogin()) {
            pendingProduct = product
            if (mCallback?.onLogin() != true) {
                startActivity(Intent(requireContext(), ALiLoginActivity::class.java))
            }
            return
        }
        pendingProduct = null
        mCallback?.clickPay(product)
        val sku = product.getPaySku(payType) ?: product.sku
        PaySdk.pay(
            requireActivity(),
            sku,
            onSuccess = { UserManager.fetchUserInfo(PurchaseUserInfoCallback(payType, product, this)) },
            onFail = { _, code, msg -> mCallback?.payFailed(product, code, msg) },
        )
    }

    override fun onStart() {
        super.onStart()
        // The offer layout is inflated without a parent, which drops its 300dp width: the window takes that width.
        dialog?.window?.setLayout((300 * resources.displayMetrics.density).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onResume() {
        super.onResume()
        // Back from the login screen: go on with the product that waited for it.
        val waiting = pendingProduct
        if (waiting != null && UserManager.isLogin()) {
            mCallback?.loginSuccess(UserManager.getLocalUserInfo())
            doPay(waiting, payType)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mCallback?.onDismiss()
    }
}

// Stand-in for the maker's subscription library com.base.subscribe: the base of a paywall page listing
// several products. It loads the page's skus through the billing stand-in PaySdk (or takes those
// PaySdkManager.perLoadProduct loaded), shows them with the subclass's adapter in the page's product list (the
// RecyclerView the page layouts give the id id_7f0904a8), tracks the selection and runs the purchase through
// PaySdk. The layouts name no pay button, so a purchase starts from startPay() or continuePayAfterLogin().
package com.base.subscribe.base

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class SubBaseMultiFragment : Fragment() {

    var mRecyclerView: RecyclerView? = null

    private var productAdapter: SubBaseProductAdapter? = null

    private var closeDownTimeMillis = 0L

    private var retainDialogShown = false

    /** Property form of getCurSelectedProduct(), which some subclasses use. */
    val curSelectedProduct: ProductEntity?
        @JvmName("curSelectedProductProperty")
        get() = productAdapter?.getSelectedProduct()

    /** Property form of getCloseDownTime()/setCloseDownTime(), which some subclasses use. */
    var closeDownTime: Long
        @JvmName("closeDownTimeProperty")
        get() = closeDownTimeMillis
        @JvmName("closeDownTimeProperty")
        set(value) {
            closeDownTimeMillis = value
        }

    fun getCurSelectedProduct(): ProductEntity? = curSelectedProduct

    fun getCloseDownTime(): Long = closeDownTimeMillis

    /**
     * How long the page waits before it offers to close, in milliseconds. Only kept: the page layouts name no
     * close button for the base to reveal.
     */
    fun setCloseDownTime(time: Long) {
        closeDownTimeMillis = time
    }

    /** The page key the skus are queried with. */
    abstract fun onBindPage(): String

    abstract fun payChanelConfig(): PayChanelConfig

    /** The pay channel the purchase uses. */
    abstract fun getPayChannel(): Int

    abstract fun createSubAdapter(): SubBaseProductAdapter

    abstract fun createExitRetainDialog(): SubBaseRetainDialog?

    abstract fun createRenewalProtocolDialog(): SubBaseProtocolDialog

    abstract fun createSubSuccessDialog(): SubBasePaySuccessDialog

    abstract fun setDeleteLineText(sourceString: String): CharSequence

    /** Whether skus PaySdkManager.perLoadProduct loaded may be shown instead of querying again. */
    abstract fun isUseLocalData(): Boolean

    abstract fun onFetchDataSuccess()

    abstract fun onFetchDataFailed()

    abstract fun onProductSelectChanged(product: ProductEntity, position: Int)

    /** Asks the user to log in before paying; continuePayAfterLogin() goes on afterwards. */
    abstract fun onLogin()

    open fun setRecyclerViewLayoutManager() {
        mRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView = view.findViewById(R.id.id_7f0904a8)
        setRecyclerViewLayoutManager()
        val adapter = createSubAdapter()
        adapter.onProductSelected = { product, position -> onProductSelectChanged(product, position) }
        productAdapter = adapter
        mRecyclerView?.adapter = adapter
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val retainDialog = if (retainDialogShown) null else createExitRetainDialog()
                if (retainDialog != null) {
                    retainDialogShown = true
                    retainDialog.show(childFragmentManager, "sub_retain")
                } else {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        })
        loadProducts()
    }

    override fun onDestroyView() {
        mRecyclerView = null
        super.onDestroyView()
    }

    private fun loadProducts() {
        val page = onBindPage()
        // Dispatched, not run at once: like the billing server's answer, the result comes after the page's
        // onViewCreated has shown its loading dialog.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val channels = payChanelConfig().supportPayChanelList
            val skus = PaySdkManager.getPreloadedSkus(page)?.takeIf { isUseLocalData() }
                ?: PaySdk.querySkus(page, PaySdkManager.isNeedQueryThirdSku(channels))
            val products = toProducts(skus.orEmpty(), channels)
            if (products.isEmpty()) {
                onFetchDataFailed()
            } else {
                productAdapter?.setProducts(products)
                onFetchDataSuccess()
            }
        }
    }

    /**
     * One product per sku tag whose channel the page offers and whose extension lets it show on a list page;
     * equivalent skus of other channels join it.
     */
    private fun toProducts(skus: List<Sku>, channels: List<Int>?): List<ProductEntity> {
        val byTag = LinkedHashMap<String, ProductEntity>()
        for (sku in skus) {
            val external = PaySdkManager.parseExternal(sku)
            if (channels != null && sku.payChannel !in channels || external?.isShowEnable == false) {
                continue
            }
            PaySdkManager.getSkuTag(sku) { tag ->
                val product = byTag.getOrPut(tag) {
                    ProductEntity().apply {
                        this.sku = sku
                        this.external = external
                    }
                }
                product.putPaySku(sku.payChannel, sku)
                if (sku.defaultSelected) {
                    product.isDefaultSelected = true
                }
            }
        }
        return byTag.values.toList()
    }

    /**
     * Buys the selected product: a subscription whose agreement box (id id_7f0904a9) is not ticked first
     * shows the renewal terms; a user who must log in first is sent to onLogin().
     */
    fun startPay() {
        val product = curSelectedProduct ?: return
        val agreement = view?.findViewById<View>(R.id.id_7f0904a9) as? CompoundButton
        if (product.isSubProduct && agreement != null && agreement.visibility == View.VISIBLE && !agreement.isChecked) {
            createRenewalProtocolDialog().show(childFragmentManager, "sub_protocol")
            return
        }
        if (SubInitManager.isForceLoginPay() && !UserManager.isLogin()) {
            onLogin()
            return
        }
        pay(product)
    }

    /** Goes on with the purchase of the selected product once the user has logged in. */
    fun continuePayAfterLogin() {
        curSelectedProduct?.let { pay(it) }
    }

    private fun pay(product: ProductEntity) {
        val channel = getPayChannel()
        val sku = product.getPaySku(channel) ?: product.sku
        PaySdk.pay(
            requireActivity(),
            sku,
            onSuccess = {
                UserManager.fetchUserInfo { user ->
                    if (user?.isVip == true) {
                        onPaySuccess(product)
                    } else {
                        onPayFailed(channel, "paid but the user is not VIP")
                    }
                }
            },
            onFail = { _, _, msg -> onPayFailed(channel, msg) },
        )
    }

    open fun onPaySuccess(product: ProductEntity) {
        if (isAdded) {
            createSubSuccessDialog().show(childFragmentManager, "sub_pay_success")
        }
    }

    open fun onPayFailed(payChannel: Int, msg: String) {
        context?.let { Toast.makeText(it, R.string.str_vip_pay_error, Toast.LENGTH_SHORT).show() }
    }

    /** Tells the page that a product whose countdown ran out left the list; the base redraws the list. */
    open fun onCountDownProductRemoved() {
        productAdapter?.notifyDataSetChanged()
    }
}

/*
 * Shows the products of the multiple-product pay page, lets the user pick one product and a pay
 * way, and starts the purchase. loadData queries the skus, groups them per product with
 * toSkuDetails and fills SkuAdapter. bindSkuDetail and bindRenewalText then fill the bottom area,
 * first for the default product and later for each clicked card. A click on the red packet runs
 * onPayClick, which stores the purchase's page, source, product, price and renewal flag in fields
 * that payBundle and showPurchaseDialog read later; it may pass through the agreement dialog or a
 * login before it ends in launchPurchase. Leaving goes through loadDefaultPrice, and system back
 * does nothing for the first three seconds; onDestroy cancels the page timer, the sku timers and
 * the preload job, and unregisters from the event bus that initView registered with.
 */
package com.ralvolio.translator.module.newmultiple

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.TextDelegate
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.base.subscribe.module.product.dialog.ForeverVipBuySuccessDialog
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog
import com.base.subscribe.utils.CountDownTimeUtils
import com.base.subscribe.utils.MyCountDownTimer
import com.callaren.phonelogin.LoginCallback
import com.google.gson.Gson
import com.ralvolio.translator.AppContextHolder
import com.ralvolio.translator.AppScopes
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.EventReporter
import com.ralvolio.translator.InsetsListener
import com.ralvolio.translator.LoadingDialog
import com.ralvolio.translator.NativeHelper
import com.ralvolio.translator.NetworkMonitor
import com.ralvolio.translator.PrefsHolder
import com.ralvolio.translator.PriceUtils
import com.ralvolio.translator.ProcessUtils
import com.ralvolio.translator.R
import com.ralvolio.translator.SettingsLanguageBinding
import com.ralvolio.translator.SkuItemBinding
import com.ralvolio.translator.StatusBarUtils
import com.ralvolio.translator.ToastUtil
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.VipAgreementDialog
import com.ralvolio.translator.XhReport
import com.ralvolio.translator.bean.AdInterstitialAction
import com.ralvolio.translator.bean.sub.SkuDetail
import com.ralvolio.translator.bean.sub.SkuDetailExternal
import com.ralvolio.translator.event.MsgAnyEvent
import com.ralvolio.translator.event.MsgEvent
import com.ralvolio.translator.module.setting.WebClientActivity
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.ConcurrentHashMap

class NewMultipleProductActivity : BaseBindingActivity<SettingsLanguageBinding>(R.layout.activity_multiple_product) {


    /**
     * Chooses the success dialog in showPurchaseDialog; onPayClick sets it from the clicked
     * product, and the exit dialog's paySuccess sets it from the product that dialog sold.
     */
    var isAutoRenewal = false
    /**
     * False only for a renewal product paid from this page while the agree icon is unselected; in
     * that case onPayClick opens the agreement dialog instead of paying.
     */
    var isAgreementChecked = false

    /**
     * Starts as the intent's "fromSource" extra, or empty. onPayClick replaces it with
     * "multiple_product_page" once a purchase comes from the exit dialog, and every later pay
     * event and exit dialog carries the new value.
     */
    var fromSource: String = ""
    var autoRenewFlag = false
    /**
     * These three hold the purchase under way: onPayClick fills them before paying and payBundle
     * reads them for the success and failure events, so they stay empty until the first pay click.
     */
    var productId: String = ""
    var priceText: String = ""
    var pageType: String = ""

    /**
     * Runs three seconds, ticking each second, and sets canClose when done; onDestroy cancels it.
     */
    var countDownTimer: MyCountDownTimer? = null

    /**
     * Gates only the system back; the back button in the layout calls loadDefaultPrice at any
     * time.
     */
    var canClose = false
    /**
     * Built on first use in loadData; both show and dismiss check isShowing, so a second loadData
     * does not show it twice and dismissLoading does nothing while it is hidden.
     */
    private val loadingDialog by lazy { LoadingDialog(this, false) }
    /**
     * The exit offer picked by the last loadDefaultPrice, or null when that call found none.
     */
    var defaultSku: SkuDetail? = null
    /**
     * Holds the products and the countdown timers of their cards; loadData replaces its list and
     * card clicks change which item is selected.
     */
    val skuAdapter = SkuAdapter()
    var pageJob: Job? = null
    /**
     * The purchase waiting for a login; onPayClick sets it before the login starts, and either
     * MsgEvent code 5 or a successful one-key login runs it.
     */
    var pendingLoginAction: Runnable? = null



    /**
     * Runs on the main thread: code 5 runs the purchase waiting for login, if there is one, and
     * code 6 closes the page; every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginIsVip(msgEvent: MsgEvent) {
        when (msgEvent.code) {
            5 -> pendingLoginAction?.run()
            6 -> finish()
        }
    }

    override fun initView() {
        StatusBarUtils.setStatusBar(window, false)
        // Registered before any login can start, so the code 5 and 6 events reach onLoginIsVip;
        // onDestroy unregisters.
        EventBus.getDefault().register(this)

        // Always enabled, so system back never finishes the page by itself: before canClose it is
        // swallowed, and after that the page closes the same way as with the back button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (canClose) loadDefaultPrice()
            }
        })

        // 3000 ms total in 1000 ms steps, so onFinish fires about three seconds after the page
        // opens.
        countDownTimer = MyCountDownTimer(3000L, 1000L)
        countDownTimer?.start(object : MyCountDownTimer.DefaultTimerCallBack() {
            override fun onFinish() {
                canClose = true
            }
        })
        binding?.insetsView?.let { insetsView ->
            ViewCompat.setOnApplyWindowInsetsListener(
                insetsView,
                InsetsListener(insetsView, 5)
            )
        }

        binding?.skuRecycler?.adapter = skuAdapter
        (binding?.skuRecycler?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // With no item animator at all, the notifyDataSetChanged that follows each card click
        // redraws the cards without change animations.
        binding?.skuRecycler?.itemAnimator = null

        // Closing offers the exit dialog first; see loadDefaultPrice.
        binding?.backButton?.let { ViewClickBinder.bind(it) { loadDefaultPrice() } }
        // The red packet is the buy button: it pays for the selected SKU with the checked pay way.
        binding?.redPacketView?.let {
            // Passing false as fromExitDialog keeps the agreement check in force for renewal
            // products and leaves fromSource as the intent gave it.
            ViewClickBinder.bind(it) { onPayClick(getDefaultSelectedSku(), getPayType(), "multiple_product_page", false) }
        }
        // The agree icon is a check box: selected means the user agreed to the renewal terms.
        binding?.agreeIcon?.let { ViewClickBinder.bind(it) { icon -> icon.isSelected = !icon.isSelected } }

        // Read before the show events below, which report it.
        fromSource = intent?.getStringExtra("fromSource") ?: ""
        loadData()

        // The show event goes to two reporters: report checks the process first, while the other
        // gets page and source in a bundle.
        report("pay_show")
        EventReporter.reportEventWithBundle(AppContextHolder.context, "pay_show_umeng", Bundle().apply {
            putString("page", "multiple_product_page")
            putString("source", fromSource)
        })
    }

    /** Reports the event only in the process the report SDK runs in. */
    private fun report(event: String) {
        if (ProcessUtils.isCurrentProcess(XhReport.context, XhReport.mainProcessName())) {
            XhReport.report(event, null, false)
        }
    }

    /**
     * Resolves both resources here and hands the strings to WebClientActivity as the "url" and
     * "title" extras; WebLinkSpan calls it when a link in the agreement text is tapped.
     */
    fun openWebPage(titleRes: Int, urlRes: Int) {
        val bundle = Bundle()
        bundle.putString("url", resources.getString(urlRes))
        bundle.putString("title", getString(titleRes))
        val intent = Intent(this, WebClientActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }


    /**
     * Stops every sku timer and the close timer before the base class tears down, cancels the
     * preload, then posts a code 7 MsgAnyEvent carrying an AdInterstitialAction tagged
     * "multi_VIP_close" and leaves the event bus.
     */
    override fun onDestroy() {

        skuAdapter.timerMap.values.forEach { it.cancel() }

        countDownTimer?.cancel()
        super.onDestroy()
        pageJob?.cancel(null)
        EventBus.getDefault().post(MsgAnyEvent(7, AdInterstitialAction(false, "multi_VIP_close")))
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns the flagged product, or else flags and returns the first one, so later calls and the
     * card highlight agree; it returns null only for an empty list. Example: for [A, B] with
     * neither flagged, A gets flagged and returned, and the next call finds A directly.
     */
    fun getDefaultSelectedSku(): SkuDetail? {
        return skuAdapter.skuList.find { it.isDefaultSelected } ?: skuAdapter.skuList.firstOrNull()?.also { it.isDefaultSelected = true }
    }

    /**
     * Groups the skus into one SkuDetail per product (same sku tag), holding the product's sku of
     * each pay channel. A product is default-selected when one of its skus is.
     */
    fun toSkuDetails(skus: List<Sku>?): List<SkuDetail> {
        // LinkedHashMap keeps the first-seen order of tags, so products appear in the order the
        // query returned them. Example: A (tag p, channel 0), B (tag p, channel 1) and C (tag q)
        // give two details: p, built from A with pay skus 0 to A and 1 to B, and q, built from C.
        val details = LinkedHashMap<String, SkuDetail>()
        skus.orEmpty().forEach { sku ->
            PaySdkManager.getSkuTag(sku) { tag ->
                val detail = details.getOrPut(tag) {
                    SkuDetail().apply {
                        this.sku = sku
                        // A product's sku and external data come from the first sku with its tag;
                        // Gson turns the external JSON into SkuDetailExternal, and a null string
                        // gives null.
                        external = sku.external?.let { Gson().fromJson(it, SkuDetailExternal::class.java) }
                    }
                }
                // Only ever set to true here, so a product is default when any of its channel skus
                // is, in whatever order they arrive.
                if (sku.defaultSelected) detail.isDefaultSelected = true
                // Keyed by payChannel: 0 for WeChat and 1 for Alipay, the same values getPayType
                // answers and onPayClick passes to getPaySku.
                detail.putPaySku(sku.payChannel, sku)
            }
        }
        return details.values.toList()
    }

    /**
     * Shows the loading dialog and queries the page's skus on lifecycleScope, so the request stops
     * with the page. Success replaces the list and binds the default product, an exception shows
     * the network error toast, and the loading dialog closes in both cases.
     */
    fun loadData() {
        if (!loadingDialog.isShowing) loadingDialog.show()

        lifecycleScope.launch {
            try {
                val list = toSkuDetails(PaySdk.querySkus(PaySdkManager.PAGE_MULTIPLE))
                // Clearing first makes a second load replace the products rather than append to
                // them.
                skuAdapter.skuList.clear()
                skuAdapter.skuList.addAll(list)
                // Set before the notify, since both the layout manager and the item width in
                // onCreateViewHolder depend on the new count.
                setSkuLayoutManager(list)
                skuAdapter.notifyDataSetChanged()
                // Nothing is bound for an empty list, so the bottom area keeps whatever state it
                // had.
                getDefaultSelectedSku()?.let {
                    bindSkuDetail(it)
                    bindRenewalText(it)
                }
            } catch (e: Exception) {
                ToastUtil.showToastRes(R.string.ssfyj_app_ts_net_error)
            } finally {
                dismissLoading()
            }
        }

        // Loads the exit dialog's page ahead. Unlike the request above, this job does not run on
        // lifecycleScope, so onDestroy has to cancel it.
        pageJob = AppScopes.appScope.launch(Dispatchers.Main) {
            // Fetches, for both WeChat and Alipay, the offer that loadDefaultPrice later reads
            // with getPreloadedSkus("page2").
            PaySdkManager.perLoadProduct("page2", listOf(SkuDetail.PAY_WAY_WX, SkuDetail.PAY_WAY_ZFB))
        }
    }

    /**
     * Fills the bottom area for one product: which pay ways show and which is checked, the red
     * packet's button text, and the agreement line. getPayType later reads the checks this method
     * leaves.
     */
    fun bindSkuDetail(skuDetail: SkuDetail) {
        binding?.priceContainer?.visibility = View.VISIBLE
        binding?.wxPayCheck?.visibility = View.GONE
        // WeChat and the divider start hidden; only the non-renewal branch can show them again.
        binding?.payDivider?.visibility = View.GONE

        if (!skuDetail.isAutoRenewalItem()) {
            val hasAlipay = skuDetail.supportPayChannel().contains(1)
            val hasWechat = skuDetail.supportPayChannel().contains(0)

            binding?.aliPayCheck?.visibility = if (hasAlipay) View.VISIBLE else View.GONE
            binding?.wxPayCheck?.visibility = if (hasWechat) View.VISIBLE else View.GONE
            binding?.payDivider?.visibility = if (hasAlipay && hasWechat) View.VISIBLE else View.GONE

            binding?.aliPayCheck?.isChecked = skuDetail.isZhiFuBaoPay
            binding?.wxPayCheck?.isChecked = skuDetail.isWxPay

            // When the product sets neither check, WeChat wins if it is offered. Example: both
            // channels offered with both flags false leave WeChat checked, so getPayType answers
            // 0.
            if (binding?.aliPayCheck?.isChecked == false && binding?.wxPayCheck?.isChecked == false) {
                if (hasWechat) binding?.wxPayCheck?.isChecked = true
                else if (hasAlipay) binding?.aliPayCheck?.isChecked = true
            }
        } else {
            // Renewals are paid with Alipay only, so a WeChat check left from another SKU is
            // cleared or getPayType would still answer WeChat.
            binding?.wxPayCheck?.isChecked = false
            binding?.aliPayCheck?.visibility = View.VISIBLE
            binding?.aliPayCheck?.isChecked = true
        }

        // btnText may be null. The font delegate answers the default typeface for every family, so
        // the animation's text layer needs no font asset, and the TextDelegate shows btnText
        // wherever the animation's text is "$".
        val btnText = skuDetail.external?.btnText
        binding?.redPacketView?.setFontAssetDelegate(object : FontAssetDelegate() {
            override fun fetchFont(fontFamily: String?): Typeface = Typeface.DEFAULT
        })
        binding?.redPacketView?.let { TextDelegate(it).apply { setText("$", btnText) }.also(it::setTextDelegate) }

        bindAgreementText(skuDetail)
    }

    /**
     * Shows the renewal line only for renewal products and hides it for all others. The line fills
     * the string resource with the renewal price, passed through PriceUtils.changeF2Y, and the
     * product's renewal period.
     */
    fun bindRenewalText(skuDetail: SkuDetail) {
        val isAutoRenewal = skuDetail.isAutoRenewalItem()
        binding?.renewalText?.visibility = if (isAutoRenewal) View.VISIBLE else View.GONE
        if (isAutoRenewal) {
            binding?.renewalText?.text = getString(
                R.string.ssfyj_app_hello_vip_auto_renewal,
                PriceUtils.changeF2Y(skuDetail.sku.renewalPrice.toString()),
                skuDetail.getRenewalPeriod()
            )
        }
    }

    /**
     * More than three products scroll in one horizontal row; two or three fill a grid with one
     * column each; zero or one get a two-column grid. Example: 5 gives the row, 3 gives three
     * columns, 1 gives two columns.
     */
    fun setSkuLayoutManager(list: List<SkuDetail>) {
        binding?.skuRecycler?.layoutManager = if (list.size > 3) {
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        } else {
            GridLayoutManager(this, if (list.size > 1) list.size.coerceAtMost(3) else 2)
        }
    }

    /**
     * The tag above the button shows only for a non-empty btnTag; a null or empty one hides it.
     * Then the agreement line is rebuilt: purchaseType 1 gets one link, and any other type gets
     * two links and the agree icon.
     */
    fun bindAgreementText(skuDetail: SkuDetail) {
        (skuDetail.external?.btnTag)?.let { tag ->
            if (TextUtils.isEmpty(tag)) {
                binding?.btnTagGroup?.visibility = View.GONE
            } else {
                binding?.btnTagGroup?.visibility = View.VISIBLE
                binding?.btnTagText?.text = tag
            }
        } ?: run { binding?.btnTagGroup?.visibility = View.GONE }

        if (skuDetail.sku.purchaseType == 1) {
            // INVISIBLE rather than GONE keeps the icon's space, so the text does not shift
            // between products.
            binding?.agreeIcon?.visibility = View.INVISIBLE
            val serviceName = "《${getString(R.string.pay_str_vip_service)}》"
            val text = getString(R.string.ssfyj_app_string_symbol_right, serviceName)
            // highlightColor tints a link while it is pressed; LinkMovementMethod is what lets the
            // ClickableSpan receive taps.
            binding?.agreementText?.highlightColor = ContextCompat.getColor(this, R.color.agreement_highlight)
            binding?.agreementText?.text = SpannableString(text).apply {
                // The span covers the bracketed name as found in the formatted text, brackets
                // included.
                val start = text.indexOf(serviceName)
                setSpan(WebLinkSpan(R.string.pay_str_vip_service, R.string.ssfyj_app_ts_vip_agreement_url), start, start + serviceName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding?.agreementText?.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding?.agreeIcon?.visibility = View.VISIBLE
            val vipService = "《${getString(R.string.ssfyj_app_ts_auto_sub_dialog_title)}》"
            val privacy = "《${getString(R.string.pay_str_privacy_policy)}》"
            val text = getString(
                R.string.pay_str_agree_vip_and_privacy,
                vipService, privacy
            )
            binding?.agreementText?.highlightColor = ContextCompat.getColor(this, R.color.agreement_highlight)
            binding?.agreementText?.text = SpannableString(text).apply {
                // Each link is found by indexOf in the final text and spans exactly its bracketed
                // name; the two spans are independent, so their order in the sentence does not
                // matter.
                val privacyStart = text.indexOf(privacy)
                setSpan(WebLinkSpan(R.string.pay_str_privacy_policy, R.string.ssfyj_app_ts_privacy_policy_url), privacyStart, privacyStart + privacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val vipStart = text.indexOf(vipService)
                setSpan(WebLinkSpan(R.string.ssfyj_app_ts_auto_sub_dialog_title, R.string.ssfyj_app_ts_vip_renew_url), vipStart, vipStart + vipService.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding?.agreementText?.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /** The page, source, product and price of the purchase under way, as the pay events carry them. */
    private fun payBundle() = Bundle().apply {
        // Reads the fields onPayClick filled, so the values are those of the latest pay click.
        putString("page", pageType)
        putString("source", fromSource)
        putString("product_id", productId)
        putString("price", priceText)
    }

    /**
     * Starts the payment for one channel sku. Success reports pay_success plus a per-channel event
     * and refreshes the user info. Failure returns from the lambda alone while the page is
     * finishing or destroyed; otherwise it shows a toast and reports the failure code as "reason".
     */
    fun launchPurchase(productSku: Sku) {
        PaySdk.pay(this, productSku, onSuccess = {
            report("pay_success")
            // Channel 1 is Alipay; every other channel reports as WeChat.
            report(if (productSku.payChannel == 1) "pay_success_a" else "pay_success_w")
            EventReporter.reportEventWithBundle(AppContextHolder.context, "pay_success_umeng", payBundle())
            // The success dialog waits for the refreshed user info and shows only once the user is VIP.
            UserManager.fetchUserInfo { if (UserManager.isVip() && !isFinishing && !isDestroyed) showPurchaseDialog() }
        }, onFail = { _, code, _ ->
            if (isFinishing || isDestroyed) return@pay
            ToastUtil.showToastRes(R.string.str_vip_pay_error)
            EventReporter.reportEventWithBundle(AppContextHolder.context, "pay_fail", payBundle().apply {
                putString("reason", code.toString())
            })
        })
    }

    /** 0 when WeChat pay is checked, otherwise 1. */
    fun getPayType(): Int =
        if (binding?.wxPayCheck?.isChecked == true) 0 else 1

    fun dismissLoading() {
        if (loadingDialog.isShowing) loadingDialog.dismiss()
    }

    /** The purchase success dialog: renewals show the VIP's expiry. Closing it closes the page. */
    fun showPurchaseDialog() {
        // Returns early once the state is saved, so no dialog fragment is shown after
        // onSaveInstanceState; the success toast is then skipped as well.
        if (supportFragmentManager.isStateSaved) return
        ToastUtil.showToastRes(R.string.str_vip_pay_suc)
        if (isAutoRenewal) {
            AutoRenewalVipBuySuccessDialog.newInstance().showDialog(supportFragmentManager) { finish() }
        } else {
            ForeverVipBuySuccessDialog.newInstance().showDialog(supportFragmentManager) { finish() }
        }
    }

    /**
     * position is the pay type from getPayType and serves as the channel key into the product's
     * skus. The purchase fields are filled first, then the first gate that fails ends the click:
     * no product, no sku for the channel, agreement missing, or no login. launchPurchase runs only
     * when every gate passes.
     */
    fun onPayClick(
        detail: SkuDetail?,
        position: Int,
        pageType: String,
        fromExitDialog: Boolean
    ) {
        if (!NetworkMonitor.instance.isNetworkAvailable(AppContextHolder.context)) {
            ToastUtil.showToastRes(R.string.ssfyj_app_ts_net_error)
        }

        report("pay_click")

        // Computed before the null check, so a click with no product leaves it false.
        isAutoRenewal = detail != null && detail.isAutoRenewalItem()
        if (detail == null) return

        // Example: a renewal product clicked on this page with the icon unselected gives false and
        // opens the agreement dialog; the same product bought from the exit dialog, or any
        // non-renewal product, counts as agreed.
        isAgreementChecked = if (fromExitDialog || !isAutoRenewal) {
            true
        } else {
            binding?.agreeIcon?.isSelected ?: false
        }

        // The product's shown price, passed through PriceUtils.changeF2Y for the events.
        priceText = PriceUtils.changeF2Y(detail.sku.showPrice.toString())
        this.pageType = pageType

        // Once set from the exit dialog, this value stays for every later event of the page.
        fromSource = if (fromExitDialog) "multiple_product_page" else fromSource

        // A product with no sku for the chosen channel stops here, before the click event below is
        // sent.
        val paySku = detail.getPaySku(position) ?: return

        productId = paySku.productId

        EventReporter.reportEventWithBundle(
            AppContextHolder.context,
            "pay_click_umeng",
            Bundle().apply {
                putString("page", this@NewMultipleProductActivity.pageType)
                putString("source", fromSource)
                putString("product_id", productId)
                putString(
                    "key_member_notice_state",
                    if (isAgreementChecked) "selected" else "notSelected"
                )
            }
        )

        // The dialog is built for the selected product rather than for detail, and the click ends
        // here whether or not a product was found.
        if (!isAgreementChecked) {
            val paySkuDetail = getDefaultSelectedSku()
            if (paySkuDetail != null) {
                val dialog = VipAgreementDialog()
                dialog.arguments = Bundle()
                // Agreeing in the dialog ticks the agree icon and clicks pay again.
                dialog.listener = object : VipAgreementDialog.AgreementCallback {
                    override fun onDismissed() {
                        binding?.agreeIcon?.isSelected = true
                        // The second call finds the icon selected and passes the agreement gate,
                        // with the pay way read again at that moment.
                        onPayClick(paySkuDetail, getPayType(), this@NewMultipleProductActivity.pageType, false)
                    }
                }
                dialog.sku = paySkuDetail
                dialog.show(supportFragmentManager, "VipAgreeDialog")
            }
            return
        }

        // Keeping the purchase in pendingLoginAction lets either the login callback below or a
        // code 5 MsgEvent run it after the login.
        if (!UserManager.isLogin()) {
            // Paid for once the login succeeds.
            pendingLoginAction = Runnable { launchPurchase(paySku) }
            NativeHelper.showBottomButton(PaySdkManager.isSupportHuaweiPay())
            NativeHelper.oneKeyLogin(this, object : LoginCallback() {
                override fun onLoginSuccess(type: String) {
                    // lifecycleScope drops this work if the page is destroyed before the login
                    // result arrives.
                    lifecycleScope.launch {
                        PaySdk.onLoginSuccess()
                        ToastUtil.showToastResText(R.string.str_login_success_toast)
                        val user = UserManager.queryUser()
                        // A user who is VIP already has nothing to buy: the page closes, as for
                        // MsgEvent code 6; otherwise the pending purchase goes on, as for code 5.
                        if (user?.isVip == true) finish() else pendingLoginAction?.run()
                    }
                }

                // A failed login leaves the page open and pendingLoginAction still set.
                override fun onLoginFailed(type: String, code: String, reason: String, msg: String) {
                    ToastUtil.showToastResText(R.string.login_fail_toast)
                }
            })
        } else {
            launchPurchase(paySku)
        }
    }

    /**
     * Shows the exit dialog only while the page is resumed, so a close requested while paused or
     * stopped does nothing. The dialog receives only fromSource; its callback closes the page on
     * close and shows the success dialog after a purchase.
     */
    fun showExitDetainment(detail: SkuDetail) {
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return

        PrefsHolder.put("key_detention_show_count", 1)

        // At most one exit dialog at a time: a dialog already showing blocks a new one.
        val shown = supportFragmentManager.findFragmentByTag("VipExitDetainmentDialog") as? DialogFragment
        if (shown?.dialog?.isShowing == true) return

        val dialog = VipExitDetainmentDialog()
        dialog.arguments = Bundle().apply {
            putString("fromSource", fromSource)
        }
        // The dialog pays for its offer itself; closing it closes the page.
        dialog.callback = object : BaseSubDialog.SubDialogCallback {
            override fun clickClose() = finish()

            override fun clickPay(product: ProductEntity?) {
            }

            override fun loginSuccess(userInfo: UserInfo?) {
            }

            override fun onDismiss() {
            }

            override fun onLogin(): Boolean = false

            // The dialog's own pay failures show the same toast as launchPurchase's.
            override fun payFailed(product: ProductEntity?, code: Int, msg: String) {
                ToastUtil.showToastRes(R.string.str_vip_pay_error)
            }

            // The success dialog follows the product that was sold: a sub product gets the renewal
            // dialog.
            override fun paySuccess(product: ProductEntity?) {
                isAutoRenewal = product?.isSubProduct == true
                showPurchaseDialog()
            }
        }
        // With the state saved, the dialog is dropped and the page stays open.
        if (!supportFragmentManager.isStateSaved) {
            dialog.show(supportFragmentManager, "VipExitDetainmentDialog")
        }
    }

    /**
     * Closing the page: with an offer loaded for the exit page ("page2") the exit dialog shows it,
     * otherwise the page finishes.
     */
    fun loadDefaultPrice() {
        // Picks the exit offer the way getDefaultSelectedSku picks a product, but without flagging
        // the first one.
        val details = toSkuDetails(PaySdkManager.getPreloadedSkus("page2"))
        val detail = details.find { it.isDefaultSelected } ?: details.firstOrNull()
        defaultSku = detail
        if (detail != null) {
            showExitDetainment(detail)
        } else {
            finish()
        }
    }

    override val simpleClassName: String
        get() = "MultipleProductActivity"

    /**
     * updateDrawState is final, so every subclass draws in colorString with no underline and no
     * shadow. Color.parseColor runs on each draw and throws IllegalArgumentException for a string
     * it cannot parse.
     */
    abstract class ColorClickableSpan(val colorString: String) : ClickableSpan() {
        final override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor(colorString)
            ds.isUnderlineText = false
            ds.clearShadowLayer()
        }
    }

    /** Opens the page of urlRes under the title titleRes. */
    inner class WebLinkSpan(private val titleRes: Int, private val urlRes: Int) : ColorClickableSpan("#2782FF") {
        override fun onClick(widget: View) {
            openWebPage(titleRes, urlRes)
        }
    }

    /**
     * Binds each product to a card and keeps one countdown timer per timer tag. loadData fills its
     * skuList, and the activity's selection code reads it.
     */
    inner class SkuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Handed to each new holder as showOriginalPrice, so its value when a holder is created
         * decides whether that holder shows the original-price row.
         */
        var isSelectionChanged: Boolean = false
        val skuList = ArrayList<SkuDetail>()
        /**
         * Keyed by timer tag. Every timer in the map is cancelled in onDestroy.
         */
        val timerMap = ConcurrentHashMap<String, MyCountDownTimer>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = layoutInflater.inflate(R.layout.item_new_multiple_product, parent, false)
            val itemBinding = SkuItemBinding.bind(view)
            // Same more-than-three rule as setSkuLayoutManager: cards in the horizontal row get a
            // fixed width and end padding. The size is read when the holder is created, so holders
            // made for an earlier count keep their old width.
            if (skuList.size > 3) {
                view.layoutParams.width = parent.context.resources.getDimensionPixelSize(R.dimen.sku_item_width)
                itemBinding.skuPaddingView.setPadding(0, 0, parent.context.resources.getDimensionPixelSize(R.dimen.sku_item_padding_end), 0)
            }
            return SkuViewHolder(itemBinding, isSelectionChanged)
        }

        override fun getItemCount() = skuList.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as SkuViewHolder
            val item = skuList[position] ?: return
            val binding = viewHolder.binding

            binding.skuCard.isSelected = item.isDefaultSelected

            // INVISIBLE keeps the script's space, so cards with and without one line up.
            val hasScript = item.external?.skuTopScript?.isNotEmpty() == true
            binding.topScriptGroup.apply {
                if (!hasScript) visibility = View.INVISIBLE
                else {
                    visibility = View.VISIBLE
                    binding.topScriptText.text = item.external?.skuTopScript
                }
            }

            binding.skuName.text = item.sku.title

            binding.originalPriceLayout.run {
                if (viewHolder.showOriginalPrice) {
                    visibility = View.VISIBLE
                    // Example: an originalPrice of 0 hides the struck-through price but leaves the
                    // row visible.
                    if (item.sku.originalPrice > 0L) {
                        binding.originalPriceText.visibility = View.VISIBLE
                        binding.originalPriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        binding.originalPriceText.text = "¥${PriceUtils.changeF2Y(item.sku.originalPrice.toString())}"
                    } else {
                        binding.originalPriceText.visibility = View.GONE
                    }
                } else {
                    visibility = View.GONE
                }
            }

            val replaceDes = item.isReplaceDes
            val descText = binding.descText
            val priceFraction = binding.priceFraction
            val priceWhole = binding.priceWhole
            // With isReplaceDes the description takes the price views and the price takes the
            // description line. The description is split at its first "/", and the slash goes with
            // the fraction. Example: "128.8/month" shows "128.8" at 20 dp, since it is longer than
            // four characters, followed by "/month"; "9.9/month" shows "9.9" at 26 dp. A
            // description with no "/" fills priceMain whole.
            if (replaceDes) {
                val separatorIdx = item.sku.description?.indexOf("/") ?: -1
                val priceMain = binding.priceMain
                priceMain.visibility = View.VISIBLE
                if (separatorIdx != -1) {
                    priceWhole.visibility = View.VISIBLE
                    priceFraction.visibility = View.VISIBLE
                    val intPart = item.sku.description!!.substring(0, separatorIdx)
                    priceWhole.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (intPart.length > 4) 20f else 26f)
                    priceWhole.text = intPart
                    priceFraction.text = item.sku.description!!.substring(separatorIdx, item.sku.description!!.length)
                } else {
                    priceMain.text = item.sku.description
                    priceWhole.visibility = View.INVISIBLE
                    priceFraction.visibility = View.GONE
                }
                // The price takes the description's place.
                descText.text = "¥${PriceUtils.changeF2Y(item.sku.showPrice.toString())}"
            } else {
                // Otherwise showPrice is the large price and the description stays on its own
                // line.
                priceWhole.visibility = View.VISIBLE
                priceWhole.text = PriceUtils.changeF2Y(item.sku.showPrice.toString())
                descText.text = item.sku.description
                priceFraction.visibility = View.GONE
            }

            // A holder shows one countdown at a time: the timer of the card it showed before stops here.
            (binding.countdownView.tag as? MyCountDownTimer)?.cancel()
            binding.countdownView.tag = null
            if (item.isShowCountdown) {
                // The countdown runs from the time kept for the sku on this page and shows in place
                // of the description until it ends.
                PaySdkManager.getTimerTag(item.sku, PaySdkManager.PAGE_MULTIPLE) { timerTag: String ->
                    val interval = item.external.interval.toInt()
                    ProductDownTimeManager.saveTimeInitIfNeed(timerTag, interval)
                    // Any earlier timer under the same tag is cancelled and replaced, so one tag
                    // never has two timers ticking, and the map lets onDestroy reach every timer
                    // started. The start value comes from ProductDownTimeManager for this tag and
                    // the product's interval.
                    timerMap.remove(timerTag)?.cancel()
                    val timer = MyCountDownTimer(ProductDownTimeManager.getAllRemainderTime(timerTag, interval), 1000L)
                    timerMap[timerTag] = timer
                    binding.countdownView.tag = timer
                    binding.countdownView.visibility = View.VISIBLE
                    descText.visibility = View.GONE
                    timer.start(object : MyCountDownTimer.DefaultTimerCallBack() {
                        override fun onTick(millisUntilFinished: Long) {
                            // CountDownTimeUtils splits the remaining time into parts, shown
                            // joined by ":".
                            binding.countdownView.text = CountDownTimeUtils.getCountDownTime(millisUntilFinished).joinToString(":")
                        }

                        override fun onFinish() {
                            binding.countdownView.visibility = View.GONE
                            descText.visibility = View.VISIBLE
                        }
                    })
                }
            } else {
                binding.countdownView.visibility = View.GONE
                descText.visibility = View.VISIBLE
            }

            // Rebound on every bind, so the listener always refers to the item now at this
            // position. A click selects the card and shows its pay ways and texts.
            binding.skuCard.setOnClickListener {
                // Clearing every flag before setting one keeps exactly one product selected.
                // notifyDataSetChanged then rebinds every card, and each rebind cancels and
                // restarts its holder's countdown.
                skuList.forEach { it.isDefaultSelected = false }
                item.isDefaultSelected = true
                notifyDataSetChanged()
                bindSkuDetail(item)
                bindRenewalText(item)
            }
        }
    }

    /**
     * showOriginalPrice is fixed when the holder is created and does not follow later changes of
     * isSelectionChanged.
     */
    inner class SkuViewHolder(
        val binding: SkuItemBinding,
        val showOriginalPrice: Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val DEFAULT_POSITION = 0
    }

}

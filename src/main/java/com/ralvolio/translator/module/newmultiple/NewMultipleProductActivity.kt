package com.ralvolio.translator.module.newmultiple

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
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
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvolio.translator.AdConfigHolder
import com.ralvolio.translator.AdReporter
import com.ralvolio.translator.AgreementCallback
import com.ralvolio.translator.AgreementDialog
import com.ralvolio.translator.Analytics
import com.ralvolio.translator.Analytics2
import com.ralvolio.translator.AnalyticsEvents
import com.ralvolio.translator.AppFontDelegate
import com.ralvolio.translator.BackPressHandler
import com.ralvolio.translator.BaseActivity
import com.ralvolio.translator.ClickUtils
import com.ralvolio.translator.CloseClickListener2
import com.ralvolio.translator.ConfigChecker
import com.ralvolio.translator.ConfigConstants
import com.ralvolio.translator.CoroutineJob
import com.ralvolio.translator.CoroutineLauncher
import com.ralvolio.translator.CountDownListener
import com.ralvolio.translator.DataLoader
import com.ralvolio.translator.EmptyCallback
import com.ralvolio.translator.EventBus
import com.ralvolio.translator.ExitCallback
import com.ralvolio.translator.ExitDetainmentDialog
import com.ralvolio.translator.ExitDialogManager
import com.ralvolio.translator.InfoClickListener
import com.ralvolio.translator.InsetsListener
import com.ralvolio.translator.LoadingDialog
import com.ralvolio.translator.LoginConstants
import com.ralvolio.translator.LoginManager
import com.ralvolio.translator.LoginOptions
import com.ralvolio.translator.LoginPromptDialog
import com.ralvolio.translator.LottieTextDelegate
import com.ralvolio.translator.MainDispatcherHolder
import com.ralvolio.translator.NetworkMonitor
import com.ralvolio.translator.NewMultipleBinding
import com.ralvolio.translator.NoOpSpan
import com.ralvolio.translator.OnCompleteCallback
import com.ralvolio.translator.OnErrorCallback
import com.ralvolio.translator.OnFailureCallback
import com.ralvolio.translator.OnFinishCallback
import com.ralvolio.translator.OnLoginCallback
import com.ralvolio.translator.OnPayCallback
import com.ralvolio.translator.OnRequestStart
import com.ralvolio.translator.OnResultCallback
import com.ralvolio.translator.PageCountDownTimer
import com.ralvolio.translator.PostAction
import com.ralvolio.translator.PriceCallback
import com.ralvolio.translator.PriceLabelSetter
import com.ralvolio.translator.PriceUtils
import com.ralvolio.translator.PurchaseCallback
import com.ralvolio.translator.PurchaseDialog
import com.ralvolio.translator.PurchaseFailureCallback
import com.ralvolio.translator.PurchaseLauncher
import com.ralvolio.translator.RedPacketClickListener
import com.ralvolio.translator.RequestCallbacks
import com.ralvolio.translator.RequestTask
import com.ralvolio.translator.RequestWrapper
import com.ralvolio.translator.ScopeHolder
import com.ralvolio.translator.SharedPrefsHolder
import com.ralvolio.translator.Sku
import com.ralvolio.translator.SkuClickListener
import com.ralvolio.translator.SkuDetailCache
import com.ralvolio.translator.SkuItemBinding
import com.ralvolio.translator.SkuListCallback
import com.ralvolio.translator.SubPageLabel
import com.ralvolio.translator.Subscribe
import com.ralvolio.translator.ToastUtils
import com.ralvolio.translator.UserAgreementSpan
import com.ralvolio.translator.WindowHelper
import com.ralvolio.translator.bean.AdInterstitialAction
import com.ralvolio.translator.bean.sub.SkuDetail
import com.ralvolio.translator.event.MsgAnyEvent
import com.ralvolio.translator.event.MsgEvent
import com.ralvolio.translator.module.setting.WebClientActivity
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class NewMultipleProductActivity : BaseActivity<NewMultipleBinding>(2131492916) {


    var isAutoRenewal = false
    var isAgreementChecked = false

    var fromSource: String = ""
    var autoRenewFlag = false
    var productId: String = ""
    var priceText: String = ""
    var pageType: String = ""

    var countDownTimer: PageCountDownTimer? = null
    private val loadingDialog by lazy { LoadingDialog(this, false) }
    private val purchaseDialog by lazy { PurchaseDialog(this, PurchaseDialogCallback(this)) }
    var defaultSku: SkuDetail? = null
    val skuAdapter = SkuAdapter()
    var pageJob: CoroutineJob? = null
    var pendingLoginAction: Runnable? = null



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginIsVip(msgEvent: MsgEvent) {
        // Code 5 runs the pending login action, if any. Code 6 closes the page.
        when (msgEvent.code) {
            5 -> pendingLoginAction?.run()
            6 -> finish()
        }
    }

    override fun initView() {
        WindowHelper.setupWindow(window, false)
        EventBus.getDefault().register(this)

        onBackPressedDispatcher.addCallback(this, BackPressHandler(this))

        // Three seconds in total, with one tick per second.
        countDownTimer = PageCountDownTimer(3000L, 1000L)
        countDownTimer?.setListener(CountDownListener(this))
        binding?.insetsView?.let { insetsView ->
            ViewCompat.setOnApplyWindowInsetsListener(
                insetsView,
                InsetsListener(insetsView, 5)
            )
        }

        binding?.skuRecycler?.adapter = skuAdapter
        (binding?.skuRecycler?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // Removing the animator disables every item animation, not just change animations.
        binding?.skuRecycler?.itemAnimator = null

        binding?.backButton?.let { ClickUtils.bindClick(it, CloseClickListener2(this)) }
        binding?.redPacketView?.let { ClickUtils.bindClick(it, RedPacketClickListener(this)) }
        binding?.agreeIcon?.let { ClickUtils.bindClick(it, InfoClickListener(this)) }

        // An absent extra becomes "", never null.
        fromSource = intent?.getStringExtra("fromSource") ?: ""
        loadData()

        if (ConfigChecker.check(Analytics.instance, Analytics.config())) Analytics.report("pay_show", null, false)
        Analytics2.logEvent(AnalyticsEvents.context, "pay_show_umeng", Bundle().apply {
            putString("page", "multiple_product_page")
            putString("source", fromSource)
        })
    }

    fun openAgreementPage() {
        val bundle = Bundle()
        bundle.putString("url", resources.getString(2131821203))
        bundle.putString("title", getString(2131820877))
        val intent = Intent(this, WebClientActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }


    override fun onDestroy() {

        // Item timers are cancelled before teardown so their ticks never reach views of a
        // destroyed page.
        skuAdapter.timerMap.values.forEach { it.cancel() }

        countDownTimer?.cancel()
        ConfigConstants.value
        ConfigConstants.value
        ConfigConstants.value
        super.onDestroy()
        pageJob?.cancel(null)
        // Posted before unregistering. Other subscribers get code 7 with the close action.
        EventBus.getDefault().post(MsgAnyEvent(7, AdInterstitialAction(false, "multi_VIP_close")))
        // Unregistered last, pairing with the register in initView.
        EventBus.getDefault().unregister(this)
    }

    fun getDefaultSelectedSku(): SkuDetail? {
        // Falls back to the first SKU and marks it as the default, so later calls return that same
        // item. Returns null only when the list is empty.
        return skuAdapter.skuList.find { it.isDefaultSelected } ?: skuAdapter.skuList.firstOrNull()?.also { it.isDefaultSelected = true }
    }


    fun loadData() {
        // Guarded so a repeated loadData does not show the dialog twice.
        if (!loadingDialog.isShowing) loadingDialog.show()

        val mainDispatcher = MainDispatcherHolder.dispatcher

        val skuRequest = RequestCallbacks<Any?>()
        skuRequest.request = SkuListRequest(this, null)
        skuRequest.onSuccess = SkuListCallback(this)
        skuRequest.onError = OnErrorCallback(this)
        skuRequest.onFinally = OnCompleteCallback(this)
        CoroutineLauncher.launch(lifecycleScope, RequestWrapper(skuRequest), block = RequestTask(mainDispatcher, skuRequest, null))

        val extraRequest = RequestCallbacks<Any?>()
        extraRequest.request = OnRequestStart(null)
        extraRequest.onError = OnResultCallback(this)
        extraRequest.onSuccess = OnFailureCallback(this)
        extraRequest.onFinally = OnFinishCallback(this)
        CoroutineLauncher.launch(lifecycleScope, RequestWrapper(extraRequest), block = RequestTask(mainDispatcher, extraRequest, null))

        // Unlike the two requests above, this job does not run on lifecycleScope, so onDestroy has
        // to cancel it.
        pageJob = CoroutineLauncher.launch(
            ScopeHolder.scope,
            ScopeHolder.context.plus(mainDispatcher),
            block = DataLoader(null, "page2", EmptyCallback.INSTANCE)
        )
    }

    fun bindSkuDetail(skuDetail: SkuDetail) {
        val sku = skuDetail.sku
        // The sku tag is not used on this page.
        val priceLabel = PriceLabelSetter(sku) { skuTag: String -> }
        // The label is only set for a positive original price. Zero or less leaves it untouched.
        if (sku != null && sku.originalPrice > 0L) {
            priceLabel.invoke("¥" + PriceUtils.fenToYuan(sku.originalPrice.toString()))
        }

        binding?.priceContainer?.visibility = View.VISIBLE
        // Hidden first so the auto-renewal branch, which never touches them, leaves WeChat and the
        // divider hidden.
        binding?.wxPayCheck?.visibility = View.GONE
        binding?.payDivider?.visibility = View.GONE

        // Non-renewal SKUs show only the channels they support: 1 is Alipay and 0 is WeChat,
        // matching getPayType. If the SKU preselects neither, WeChat wins over Alipay.
        if (!skuDetail.isAutoRenewalItem()) {
            val hasAlipay = skuDetail.supportPayChannel().contains(1)
            val hasWechat = skuDetail.supportPayChannel().contains(0)

            binding?.aliPayCheck?.visibility = if (hasAlipay) View.VISIBLE else View.GONE
            binding?.wxPayCheck?.visibility = if (hasWechat) View.VISIBLE else View.GONE
            binding?.payDivider?.visibility = if (hasAlipay && hasWechat) View.VISIBLE else View.GONE

            binding?.aliPayCheck?.isChecked = skuDetail.isZhiFuBaoPay
            binding?.wxPayCheck?.isChecked = skuDetail.isWxPay

            if (binding?.aliPayCheck?.isChecked == false && binding?.wxPayCheck?.isChecked == false) {
                if (hasWechat) binding?.wxPayCheck?.isChecked = true
                else if (hasAlipay) binding?.aliPayCheck?.isChecked = true
            }
        } else {
            binding?.aliPayCheck?.visibility = View.VISIBLE
            binding?.aliPayCheck?.isChecked = true
        }

        val btnText = skuDetail.external?.btnText
        binding?.redPacketView?.setFontAssetDelegate(AppFontDelegate())
        val textDelegate = LottieTextDelegate(binding?.redPacketView)
        // The animation text "$" is replaced by the SKU's button text, which may be null.
        textDelegate.textMap["$"] = btnText
        textDelegate.animationView?.invalidate()
        binding?.redPacketView?.setTextDelegate(textDelegate)

        bindAgreementText(skuDetail)
    }

    fun bindRenewalText(skuDetail: SkuDetail) {
        val isAutoRenewal = skuDetail.isAutoRenewalItem()
        binding?.renewalText?.visibility = if (isAutoRenewal) View.VISIBLE else View.GONE
        if (isAutoRenewal) {
            binding?.renewalText?.text = AnalyticsEvents.formatRes(
                2131820982,
                PriceUtils.fenToYuan(skuDetail.sku.renewalPrice.toString()),
                skuDetail.getRenewalPeriod()
            )
        }
    }

    fun setSkuLayoutManager(list: List<SkuDetail>) {
        // More than three SKUs scroll horizontally. Two or three fill a grid with that many
        // columns. Zero or one fall back to two columns, so a single card takes half the width.
        binding?.skuRecycler?.layoutManager = if (list.size > 3) {
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        } else {
            GridLayoutManager(this, if (list.size > 1) list.size.coerceAtMost(3) else 2)
        }
    }

    fun bindAgreementText(skuDetail: SkuDetail) {
        (skuDetail.external?.btnTag)?.let { tag ->
            if (TextUtils.isEmpty(tag)) {
                binding?.btnTagGroup?.visibility = View.GONE
            } else {
                binding?.btnTagGroup?.visibility = View.VISIBLE
                binding?.btnTagText?.text = tag
            }
        } ?: run { binding?.btnTagGroup?.visibility = View.GONE }

        // purchaseType 1 shows a single service link. INVISIBLE keeps the agree icon's space, so
        // the text does not shift.
        if (skuDetail.sku.purchaseType == 1) {
            binding?.agreeIcon?.visibility = View.INVISIBLE
            val serviceName = "《${getString(2131820877)}》"
            val text = getString(2131821103, serviceName)
            // Tap highlight colour for the clickable spans, which only react because of
            // LinkMovementMethod.
            binding?.agreementText?.highlightColor = ContextCompat.getColor(this, 2131034950)
            binding?.agreementText?.text = SpannableString(text).apply {
                // This text must contain serviceName, or start is -1 and setSpan throws.
                val start = text.indexOf(serviceName)
                setSpan(ProtocolSpan(this@NewMultipleProductActivity), start, start + serviceName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding?.agreementText?.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding?.agreeIcon?.visibility = View.VISIBLE
            val vipService = "《${getString(2131821116)}》"
            val privacy = "《${getString(2131820875)}》"
            val text = AnalyticsEvents.formatRes(
                2131820876,
                vipService, privacy
            )
            binding?.agreementText?.highlightColor = ContextCompat.getColor(this, 2131034950)
            binding?.agreementText?.text = SpannableString(text).apply {
                // If either wrapped name is missing from the formatted text, indexOf gives -1 and
                // setSpan throws. Both names must appear in the format string.
                val privacyStart = text.indexOf(privacy)
                setSpan(PrivacySpan(this@NewMultipleProductActivity), privacyStart, privacyStart + privacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val vipStart = text.indexOf(vipService)
                setSpan(ServiceSpan(this@NewMultipleProductActivity), vipStart, vipStart + vipService.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Makes the last character of the text a separate clickable area, in addition to
                // the two named links.
                setSpan(UserAgreementSpan(this@NewMultipleProductActivity), text.length - 1, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                // A zero-length span at the last index, so it draws nothing and covers no
                // characters.
                setSpan(NoOpSpan(), length - 1, length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
            binding?.agreementText?.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun launchPurchase(productSku: Sku) {
        PurchaseLauncher.launch(this, productSku, PurchaseCallback(this, productSku), PurchaseFailureCallback(this))
    }

    /** 0 when WeChat pay is checked, otherwise 1. */
    fun getPayType(): Int =
        if (binding?.wxPayCheck?.isChecked == true) 0 else 1

    fun dismissLoading() {
        if (loadingDialog.isShowing) loadingDialog.dismiss()
    }

    fun showPurchaseDialog() {
        if (!purchaseDialog.isShowing) purchaseDialog.show()
    }

    fun onPayClick(
        detail: SkuDetail?,
        position: Int,
        pageType: String,
        fromExitDialog: Boolean
    ) {
        // Only a toast: the click still goes on to analytics and purchase when offline.
        if (!NetworkMonitor.instance.isNetworkAvailable(AnalyticsEvents.context)) {
            ToastUtils.show(2131821117)
        }

        if (ConfigChecker.check(Analytics.instance, Analytics.config())) {
            Analytics.report("pay_click", null, false)
        }

        // Set before the null check, so a null detail leaves isAutoRenewal false.
        isAutoRenewal = detail != null && detail.isAutoRenewalItem()
        if (detail == null) return

        // The agreement box only matters for auto-renewal SKUs clicked on this page. The exit
        // dialog and one-off SKUs count as agreed.
        isAgreementChecked = if (fromExitDialog || !isAutoRenewal) {
            true
        } else {
            binding?.agreeIcon?.isSelected ?: false
        }

        var label = ""
        val onPrice: (String) -> Unit = { label = it }
        val sku = detail.sku
        if (sku != null) {
            onPrice(PriceUtils.fenToYuan(sku.showPrice.toString()))
        }
        priceText = label
        this.pageType = pageType

        // Once a click comes from the exit dialog, fromSource stays "multiple_product_page" for
        // every later event on this page.
        fromSource = if (fromExitDialog) "multiple_product_page" else fromSource

        // A missing pay SKU for this position stops before the click event and before any dialog.
        val paySku = detail.getPaySku(position) ?: return

        productId = paySku.productId

        Analytics2.logEvent(
            AnalyticsEvents.context,
            "pay_click_umeng",
            Bundle().apply {
                // Uses the property, which holds the pageType parameter after the assignment
                // above.
                putString("page", this@NewMultipleProductActivity.pageType)
                putString("source", fromSource)
                putString("product_id", productId)
                putString(
                    "key_member_notice_state",
                    if (isAgreementChecked) "selected" else "notSelected"
                )
            }
        )

        if (!isAgreementChecked) {
            // The agreement dialog is built from the default selected SKU, not from the clicked
            // detail.
            val paySkuDetail = getDefaultSelectedSku()
            if (paySkuDetail != null) {
                val dialog = AgreementDialog()
                dialog.arguments = Bundle()
                dialog.callback = AgreementCallback(this, dialog, paySkuDetail)
                dialog.detail = paySkuDetail
                dialog.show(supportFragmentManager, "VipAgreeDialog")
            }
            return
        }

        val mainLabel = if (fromExitDialog) "vip_exit_dialog" else "multiple_product_page"

        val loginCallback = OnLoginCallback(this, paySku)
        val loginWithPay = OnPayCallback(this, paySku)

        if (!LoginManager.isLoggedIn()) {
            loginCallback.invoke()
            // fromPage is set before the prompt is shown.
            LoginConstants.fromPage = mainLabel
            LoginPromptDialog(this, LoginOptions(this, false, false)).show()
        } else {
            loginWithPay.invoke()
        }
    }

    fun showExitDetainment(detail: SkuDetail) {
        // Only shown while resumed, so a paused or finishing page never gets the dialog.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return

        // Stores 1 rather than adding to the count.
        SharedPrefsHolder.getInstance().put("key_detention_show_count", 1)

        val config = ExitDialogManager.ExitDialogConfig(supportFragmentManager, detail)
        val callbacks = ExitDialogManager.ExitDialogCallbacks()
        callbacks.listener = ExitCallback(this)

        val exitListener: ExitDetainmentDialog.ExitDialogListener = callbacks.listener ?: return
        // At most one exit dialog at a time: a dialog already tracked and showing blocks a new
        // one.
        if (ExitDialogManager.currentDialog?.get()?.isShowingDialog() == true) return

        // The detail is handed over through the shared cache and cleared at once, so the cache
        // does not keep holding it.
        SkuDetailCache.skuDetail = config.skuDetail
        val dialog = ExitDetainmentDialog()
        dialog.detail = SkuDetailCache.skuDetail
        SkuDetailCache.skuDetail = null
        dialog.arguments = Bundle().apply {
            putString("fromSource", config.source)
        }

        // The manager only holds a weak reference. The local dialog keeps it reachable here, so
        // get() is not null in this method.
        val reference = WeakReference(dialog)
        ExitDialogManager.currentDialog = reference
        val shownDialog = reference.get() ?: return
        val manager = config.manager
        // Showing after the state is saved would throw, so the dialog is skipped in that case.
        if (!manager.isStateSaved && !shownDialog.isShowingDialog()) {
            shownDialog.show(manager, "VipExitDetainmentDialog")
            shownDialog.callback = exitListener
        }
    }

    fun checkIncentiveAdConfig() {
        // Reported on every call, before the config is checked.
        AdReporter.report(1004, "dont_init_ad_sdk")
        // A missing config reports 1000. Only an explicit isOpen == false reports 1001, so a null
        // config does not report it as well.
        if (AdConfigHolder.config?.incentiveAd == null) {
            AdReporter.report(1000, "config_json_not_load")
        }
        if (AdConfigHolder.config?.incentiveAd?.isOpen == false) {
            AdReporter.report(1001, "config_close")
        }
        AdConfigHolder.config?.incentiveAd?.numberPerDay
    }

    fun loadDefaultPrice() {
        val detail = SkuDetailCache.findDetail("page2", SkuDetailCache.cacheMap)
        defaultSku = detail
        if (detail != null) {
            val sku = detail.sku
            val label = SubPageLabel(sku, "page2", PriceCallback(detail, this))
            if (sku != null && sku.originalPrice > 0L) {
                label.invoke("¥" + PriceUtils.fenToYuan(sku.originalPrice.toString()))
            }
        } else {
            finish()
        }
    }

    override fun logTag(): String = "MultipleProductActivity"

    /**
     * colorString must be a format Color.parseColor accepts, or drawing throws
     * IllegalArgumentException.
     */
    abstract class ColorClickableSpan(val colorString: String) : ClickableSpan() {
        /**
         * Final, so every subclass keeps the same look: the given colour, no underline and no
         * shadow.
         */
        final override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor(colorString)
            ds.isUnderlineText = false
            ds.clearShadowLayer()
        }
    }

    inner class SkuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var isSelectionChanged: Boolean = false
        val skuList = ArrayList<SkuDetail>()
        /**
         * Keyed by String. Every timer in the map is cancelled in onDestroy.
         */
        val timerMap = ConcurrentHashMap<String, PageCountDownTimer>()

        inner class PostItemRunnable(val position: Int) : Runnable {
            override fun run() {
                val adapter = this@SkuAdapter
                val activity = this@NewMultipleProductActivity
                // Posted to the list so the action runs after the current layout pass, not during
                // binding.
                activity.binding?.skuRecycler?.post(PostAction(1, adapter, activity, this))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = layoutInflater.inflate(2131493028, parent, false)
            val itemBinding = SkuItemBinding.bind(view)
            // Matches the horizontal layout chosen for more than three SKUs: each card gets a
            // fixed width and right padding instead of a grid cell.
            if (skuList.size > 3) {
                view.layoutParams.width = parent.context.resources.getDimensionPixelSize(2131100480)
                itemBinding.skuPaddingView.setPadding(0, 0, parent.context.resources.getDimensionPixelSize(2131100559), 0)
            }
            // The adapter's isSelectionChanged flag is passed as the holder's showOriginalPrice.
            return SkuViewHolder(itemBinding, isSelectionChanged)
        }

        override fun getItemCount() = skuList.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as SkuViewHolder
            val item = skuList[position] ?: return
            val binding = viewHolder.binding

            binding.skuCard.isSelected = item.isDefaultSelected

            val hasScript = item.external?.skuTopScript?.isNotEmpty() == true
            binding.topScriptGroup.apply {
                // INVISIBLE keeps the script row's height, so cards with and without a top script
                // stay aligned.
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
                    if (item.sku.originalPrice > 0L) {
                        binding.originalPriceText.visibility = View.VISIBLE
                        // Assigning flags replaces every other paint flag, so only strike-through
                        // stays set on this paint.
                        binding.originalPriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        binding.originalPriceText.text = "¥${PriceUtils.fenToYuan(item.sku.originalPrice.toString())}"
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
            if (replaceDes) {
                // In "replace description" mode the description is split at its first "/": the
                // part before it goes to priceWhole and the rest, slash included, to
                // priceFraction. For example "19.9/月" shows "19.9" large and "/月" small.
                val separatorIdx = item.sku.description?.indexOf("/") ?: -1
                val priceMain = binding.priceMain
                priceMain.visibility = View.VISIBLE
                if (separatorIdx != -1) {
                    priceWhole.visibility = View.VISIBLE
                    priceFraction.visibility = View.VISIBLE
                    val intPart = item.sku.description!!.substring(0, separatorIdx)
                    // A whole part longer than four characters gets the smaller size. For example
                    // "199.9" has five characters, so it is drawn at 20dp, while "19.9" is drawn
                    // at 26dp.
                    priceWhole.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (intPart.length > 4) 20f else 26f)
                    priceWhole.text = intPart
                    priceFraction.text = item.sku.description!!.substring(separatorIdx, item.sku.description!!.length)
                } else {
                    priceMain.text = item.sku.description
                    // INVISIBLE rather than GONE, so the card keeps the same height as cards that
                    // show a split price.
                    priceWhole.visibility = View.INVISIBLE
                    priceFraction.visibility = View.GONE
                }
                val sku = item.sku
                val priceCallback = SkuPriceCallback(viewHolder)
                if (sku != null) {
                    priceCallback.invoke(PriceUtils.fenToYuan(sku.showPrice.toString()))
                }
            } else {
                priceWhole.visibility = View.VISIBLE
                priceWhole.text = PriceUtils.fenToYuan(item.sku.showPrice.toString())
                descText.text = item.sku.description
                priceFraction.visibility = View.GONE
            }

            if (item.isShowCountdown) {
                val sku = item.sku
                val label = SubPageLabel(sku, "page1", CountdownPriceCallback(viewHolder, item))
                if (sku != null && sku.originalPrice > 0L) {
                    label.invoke("¥${PriceUtils.fenToYuan(sku.originalPrice.toString())}")
                }
            } else {
                // Cards without a countdown show the description in its place.
                binding.countdownView.visibility = View.GONE
                descText.visibility = View.VISIBLE
            }

            // Rebound on every bind, so the listener always refers to the item now at this
            // position.
            binding.skuCard.setOnClickListener(SkuClickListener(item, this@NewMultipleProductActivity, viewHolder))
        }
    }

    inner class SkuViewHolder(
        val binding: SkuItemBinding,
        val showOriginalPrice: Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val DEFAULT_POSITION = 0
    }

}

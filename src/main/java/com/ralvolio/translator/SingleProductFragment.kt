/*
 * Shows a single-product subscription page. onCreate reads the source argument and two protocol
 * URLs from the subscribe theme, and onCreateView checks every required view and builds the
 * binding. onViewCreated then reports the page view, starts a three-second timer that reveals the
 * close button, and loads the page's sku behind the loading dialog. A tap on the binding's
 * loadingView runs startPay, which logs a price and passes the product's pay sku to PaySdk.pay.
 * The shared product field joins these paths: it stays null until a non-empty sku list arrives,
 * and startPay does nothing while it is null.
 */
package com.ralvolio.translator

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.manager.SkuDataHolder
import com.base.subscribe.utils.MyCountDownTimer
import com.base.subscribe.widget.StatusBar
import com.base.subscribe.widget.SubLottieView
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch

class SingleProductFragment : Fragment() {
    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Set only after every required view is found in onCreateView; other methods reach it through
     * safe calls.
     */
    var binding: SubLottieBinding? = null

    /**
     * Lazy so requireActivity runs at the first read of value, once the fragment is attached;
     * every later read reuses the same dialog.
     */
    val loadingDialog = lazy { LoadingDialog2(requireActivity()) }
    /**
     * Kept so showSubscribeDialog can skip building another dialog while this one is still
     * showing.
     */
    private var subscribeDialog: AutoRenewalNoticeDialogHolder? = null

    private var product: ProductEntity? = null

    /**
     * Filled in onCreate from the subscribe theme's protocol attributes when a context is
     * available.
     */
    var agreementUrl: String = ""
    var renewalUrl: String = ""
    /**
     * Held so onDestroy can cancel it; its onFinish makes the close button visible.
     */
    private var countDownTimer: MyCountDownTimer? = null
    private var pendingPayment: Boolean = false
    /**
     * lateinit and assigned only when arguments exist, so reading it in a fragment created without
     * arguments throws UninitializedPropertyAccessException.
     */
    lateinit var mSource: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            mSource = args.getString("source") ?: ""
            Log.d("SingleProductFragment", "mSource = $mSource")
        }

        // The attributes come from the theme resource in the subscribe config; with no context, ta
        // is null and both URLs keep their initial values.
        val ta = context?.theme?.obtainStyledAttributes(SubInitManager.subConfig.themeRes, R.styleable.SubscribeTheme)
        ta?.apply {
            agreementUrl = getString(R.styleable.SubscribeTheme_vipServiceProtocol) ?: ""
            renewalUrl = getString(R.styleable.SubscribeTheme_vipRenewalProtocol) ?: ""
            // recycle must follow both reads, since a recycled TypedArray may not be read again.
            recycle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent and not attached; the fragment manager adds the returned root
        // to the container.
        val view = layoutInflater.inflate(R.layout.fragment_single_product, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.clBottom
        // missingId is set before each lookup, so a missing view exits the run block with its own
        // id, which the throw below reports. Views not stored in the binding must still be
        // present.
        run {
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.iv_agree
            val agreeIcon = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.iv_vip_single_bg
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.iv_vip_single_comment_avatar
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.iv_vip_single_comment_star_1
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.iv_vip_single_comment_star_2
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.iv_vip_single_comment_star_3
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.iv_vip_single_comment_star_4
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.iv_vip_single_comment_star_5
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.statusbar
            ViewBindings.findChildViewById<StatusBar>(view, missingId) ?: return@run
            missingId = R.id.tvTitle
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tv_vip_des_1
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tv_vip_des_2
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tv_vip_des_3
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tv_vip_des_4
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tv_vip_des_5
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tv_vip_single_comment_content
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tv_vip_single_comment_nickname
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tv_vip_single_content
            val contentText = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.view_vip_single_comment_bg
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.vipBtSubscribe
            val subscribeButton = ViewBindings.findChildViewById<SubLottieView>(view, missingId) ?: return@run
            missingId = R.id.vipBtSubscribeRightHint
            val subscribeHint = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.vipBtSubscribeRightHintArea
            ViewBindings.findChildViewById<CardView>(view, missingId) ?: return@run
            missingId = R.id.vipSingleBottomTvArticle
            val articleText = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.vipSingleIvClose
            val closeIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.vipSingleRoot
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.vipSingleTvCloseTimer
            val closeTimerText = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run

            // The layout root must be a FrameLayout, or this cast throws ClassCastException.
            val root = view as FrameLayout
            binding = SubLottieBinding(
                root, agreeIcon, contentText, subscribeButton, subscribeHint, articleText, closeIcon, closeTimerText
            )
            // Returning from onCreateView here skips the throw that follows the block.
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        // Stops the close-button countdown together with the fragment.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i("XhReport", "event = pay_show")
        // The log line is written in every process, but the report is sent only from the main
        // process.
        if (ProcessUtils.isCurrentProcess(XhReport.context, XhReport.mainProcessName())) {
            XhReport.report("pay_show", null, false)
        }

        // 3000 ms in total with 1000 ms ticks; onTick is empty, so the only effect is the close
        // button turning visible about three seconds after the view is created.
        countDownTimer = MyCountDownTimer(3000L, 1000L).apply {
            start(object : MyCountDownTimer.Callback {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    binding?.closeButton?.visibility = View.VISIBLE
                }
            })

        }

        binding?.closeButton?.apply {
            setOnClickListener {
                run {
                    activity?.finish()
                }
            }
        }

        binding?.loadingView?.apply {
            setOnClickListener {
                run {
                    startPay()
                }
            }
        }

        binding?.agreeView?.setOnClickListener {
        }
        // product stays null until the page's skus are loaded, so taps before then do nothing in
        // startPay.
        if (!loadingDialog.value.isShowing) loadingDialog.value.show()
        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the fragment
        // is destroyed first. When the query returns, the dialog is dismissed whether the list is
        // null, empty or filled.
        lifecycleScope.launch {
            val netList = PaySdk.querySkus(PaySdkManager.PAGE_SINGLE)
            if (!netList.isNullOrEmpty()) {
                // product changes only on a non-empty list; a null or empty result leaves it as it
                // was.
                product = SkuDataHolder.findSingleSku(PaySdkManager.PAGE_SINGLE, netList)
            }
            dismissLoadingDialog()
        }
    }

    /**
     * Returns without action when product is null or getPaySku(1) gives null. The price lookups
     * below only log their results; the payment itself uses paySku.
     */
    fun startPay() {
        product?.let {
            val paySku = it.getPaySku(1) ?: return
            // A missing external or interval counts as 0, which is greater than -1 and takes the
            // timed branch; only a negative interval such as -1 takes the original-price branch.
            if ((it.external?.interval ?: 0) > -1) {
                var skuTag = ""
                val currentSku = product?.getPaySku(1)
                // The tag reaches skuTag only if the callback runs before getSkuTag returns;
                // otherwise isTimeEnd receives the initial value.
                PaySdkManager.getSkuTag(product?.getPaySku(1)) { tag ->
                    skuTag = tag
                }
                // isTimeEnd picks between logging the auto-renewal price and logging the shown
                // price.
                if (ProductDownTimeManager.isTimeEnd(skuTag, product!!.external!!.interval)) {
                    var subscribePrice = ""
                    PaySdkManager.getAutoSubPrice(currentSku) { price ->
                        subscribePrice = price
                    }
                    Log.d("SingleProductFragment", "subscribePrice = $subscribePrice")
                } else {
                    var showPrice = ""
                    PaySdkManager.getShowPrice(currentSku) { price ->
                        showPrice = price
                    }
                    Log.d("SingleProductFragment", "showPrice = $showPrice")
                }
            } else {
                var originalPrice = ""
                PaySdkManager.getOriginalPrice(product?.getPaySku(1)) { price ->
                    originalPrice = price
                }
                Log.d("SingleProductFragment", "originalPrice = $originalPrice")
            }

            // Success goes on in SkuPurchaseAction (user info, success dialogs); failure only
            // reports and closes the loading dialog.
            if (!loadingDialog.value.isShowing) loadingDialog.value.show()
            PaySdk.pay(requireActivity(), paySku, SkuPurchaseAction(this, paySku)) { _, code, msg ->
                Log.d("SingleProductFragment", "onFailed code = $code, message = $msg")
                Log.i("XhReport", "event = pay_fail")
                // Same main-process gate as the pay_show report in onViewCreated.
                if (ProcessUtils.isCurrentProcess(XhReport.context, XhReport.mainProcessName())) {
                    XhReport.report("pay_fail", null, false)
                }
                dismissLoadingDialog()
            }
        }
    }

    /**
     * Reading value creates the dialog if it was never created, and that needs the fragment to be
     * attached to an activity.
     */
    fun dismissLoadingDialog() {
        if (loadingDialog.value.isShowing) loadingDialog.value.dismiss()
    }

    fun showAgreementTip() {
        // Shows nothing when the fragment has no context.
        context?.let { Toast.makeText(it, R.string.sub_str_agree_first, Toast.LENGTH_SHORT).show() }
    }

    fun finishActivity() {
        activity?.finish()
    }

    private fun showSubscribeDialog() {
        val isShowSubscribeDialog = subscribeDialog?.isShowing == true
        if (isShowSubscribeDialog) return
        // A new holder is built from the current product and context each time; if either is null,
        // the previous holder, if any, is shown again.
        product?.let {
            context?.let { ctx ->
                subscribeDialog =
                    AutoRenewalNoticeDialogHolder(ctx, it) {
                        dismissLoadingDialog()
                    }
            }
        }
        subscribeDialog?.show()
    }
}

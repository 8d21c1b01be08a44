/*
 * Runs a paid-subscription page on top of SubBaseMultiFragment. It builds its view binding by
 * hand, fills two banner pagers and a four-column feature grid, and pulses the title, which calls
 * startPay() when tapped. Callbacks from the base class drive the rest: the fetch callbacks close
 * the loading dialog opened in onViewCreated, and a data success or a product change toggles
 * dotsContainer and rebuilds the agreement text in refreshPayHint. onLogin tries a one-key login
 * with a fallback through PaySdkManager; both paths either finish the activity for a VIP user or
 * call continuePayAfterLogin. binding is set in onCreateView and every later step reads it.
 */
package com.ralvolio.translator

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.base.subscribe.base.SubBaseMultiFragment
import com.base.subscribe.base.SubBasePaySuccessDialog
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.base.subscribe.utils.SubSpannableUtil
import com.base.subscribe.widget.StatusBar
import com.bumptech.glide.Glide
import com.callaren.phonelogin.PhoneLoginHelper
import com.lib.banner.BannerDriver
import com.lib.banner.indictor.BannerIndicator
import com.ralvolio.translator.module.setting.WebClientActivity
import com.callaren.phonelogin.LoginCallback
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import kotlinx.coroutines.launch

/**
 * The hooks below are called by the base fragment. Methods that touch views use ?. or return
 * early, so they do nothing while binding is null.
 */
class MultiProductsFragment : SubBaseMultiFragment() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Built in onViewCreated and cancelled in onDestroy. It stays null if titleText is missing.
     */
    var scaleAnimator: AnimatorSet? = null

    /** The VIP service agreement the page links to. */
    val vipServiceUrl: String
        get() = getString(R.string.ssfyj_app_ts_vip_agreement_url)
    /**
     * Assigned only when every required child view is found in onCreateView. Otherwise
     * onCreateView throws before the assignment, so the field keeps its earlier value.
     */
    var binding: HomeBannerBinding? = null
    /**
     * Lazy, so requireActivity() runs on first use, after the fragment is attached. It is shown in
     * onViewCreated or by the fallback login, and dismissed by the fetch callbacks and the login
     * results.
     */
    val loadingDialog: LoadingDialog by lazy { LoadingDialog(requireActivity(), false) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog appears only while SkuDataHolder has no local data for this page key ("page1"
        // from onBindPage). The isShowing check stops a second show() on a dialog that is already
        // visible.
        if (!SkuDataHolder.isLocalMultiHadData(onBindPage()) && !loadingDialog.isShowing) {
            loadingDialog.show()
        }
        val b = binding?: return
        // The subscribe library starts a purchase from startPay(); the pulsing title is the pay button.
        b.titleText.setOnClickListener { startPay() }
        // onCreateView already required this id, so it is present in this view; requireViewById
        // would throw if it were not.
        view.requireViewById<View>(2131297428).setOnClickListener(ClickDispatcher(this, 0))
        b.leftArrow?.let {
            Glide.with(it.context).load(R.drawable.left_back_arrow).into(it)
        }
        b.bannerPager?.let {
            val adapter = ItemListAdapter(BannerDataSource.bannerItems)
            it.adapter = adapter
            // The driver gets its indicator and this fragment's lifecycle before attach() is
            // called. The second pager below is wired in the same order.
            val createdDriver = BannerDriver(it)
            createdDriver.attachIndicator(b.indicator)
            createdDriver.bindLifecycle(this)
            createdDriver.attach()
        }
        b.recyclerView?.let {
            // Four columns with vertical scrolling, not reversed. For example, eight features fill
            // two rows.
            val manager = GridLayoutManager(it.context, 4, LinearLayoutManager.VERTICAL, false)
            it.layoutManager = manager
            val adapter = VipFeatureAdapter(BannerDataSource.vipFeatures)
            it.adapter = adapter
        }
        b.rightArrow?.let {
            Glide.with(it.context).load(R.drawable.right_back_arrow).into(it)
        }
        b.secondaryPager?.let {
            val adapter = GoodListAdapter(BannerDataSource.goods)
            it.adapter = adapter
            val createdDriver = BannerDriver(it)
            createdDriver.attachIndicator(b.secondaryIndicator)
            createdDriver.bindLifecycle(this)
            createdDriver.attach()
        }

        // Returning here skips only the animation; the click listeners above are already set.
        val originalTitle = b.titleText?: return
        // Each axis goes from 1.0 to 1.05 and back to 1.0. With INFINITE repeat and REVERSE mode,
        // each 1000 ms pass set on the AnimatorSet is followed by a mirrored one, without end.
        val scaleX = ObjectAnimator.ofFloat(originalTitle, "scaleX", 1.0f, 1.05f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(originalTitle, "scaleY", 1.0f, 1.05f, 1.0f)
        scaleAnimator = AnimatorSet()
        scaleX.setRepeatCount(ObjectAnimator.INFINITE)
        scaleY.setRepeatCount(ObjectAnimator.INFINITE)
        scaleX.setRepeatMode(ObjectAnimator.REVERSE)
        scaleY.setRepeatMode(ObjectAnimator.REVERSE)
        scaleAnimator?.playTogether(scaleX, scaleY)
        scaleAnimator?.setDuration(1000)
        scaleAnimator?.start()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        val view = inflater.inflate(2131493016, container, false)
        // Id of the view that was not found, reported when binding fails
        var id = 2131297268
        // Each lookup first records its id. When findChildViewById returns null, return@run leaves
        // the block with id still naming the missing view, and the throw below reports its
        // resource name. Lookups whose result is discarded only check that the view exists.
        run {
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = 2131297428
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131297429
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = 2131297430
            val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = 2131297431
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = 2131297417
            val bannerPager = ViewBindings.findChildViewById<ViewPager2>(view, id) ?: return@run
            id = 2131297418
            val indicator = ViewBindings.findChildViewById<BannerIndicator>(view, id) ?: return@run
            id = 2131297419
            val secondaryIndicator = ViewBindings.findChildViewById<BannerIndicator>(view, id) ?: return@run
            id = 2131297420
            val leftArrow = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131297421
            val rightArrow = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131297422
            val dotsContainer = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = 2131297423
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = 2131297424
            ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131297425
            val secondaryPager = ViewBindings.findChildViewById<ViewPager2>(view, id) ?: return@run
            id = 2131297448
            ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = 2131297449
            val agreeCheckBox = ViewBindings.findChildViewById<AppCompatCheckBox>(view, id) ?: return@run
            id = 2131297426
            ViewBindings.findChildViewById<StatusBar>(view, id) ?: return@run
            id = 2131297666
            val actionText = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            // Casting the root to ConstraintLayout throws ClassCastException if the inflated
            // layout has another root type.
            val root = view as ConstraintLayout
            binding = HomeBannerBinding(
                root, titleText, bannerPager, indicator,
                secondaryIndicator, leftArrow, rightArrow, dotsContainer, recyclerView,
                secondaryPager, agreeCheckBox, actionText
            )
            return root
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCloseDownTime(0L)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The title animation repeats forever, and nothing else in this class stops it.
        scaleAnimator?.cancel()
    }

    fun showToast(msg: Int) {
        // context is null once the fragment is detached, so a late callback shows no toast.
        context?.let {
            Toast.makeText(it, msg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFetchDataFailed() {
        loadingDialog.dismiss()
    }

    override fun onFetchDataSuccess() {
        loadingDialog.dismiss()
        // Visible only when the selected product pays on channel 5 and is a subscription. A null
        // selection does not equal 5, so it hides the view. Example: payChannel 1 with a
        // subscription gives GONE. onProductSelectChanged applies the same rule.
        binding?.dotsContainer?.visibility =
            if (getCurSelectedProduct()?.sku?.payChannel != 5 || getCurSelectedProduct()?.isSubProduct() != true) {
                View.GONE
            } else {
                View.VISIBLE
            }
        refreshPayHint()
    }

    override fun onLogin() {
        activity?.let { ctx ->
            NativeHelper.showBottomButton(PaySdkManager.isSupportHuaweiPay())
            NativeHelper.oneKeyLogin(ctx, object : LoginCallback() {
                override fun onOtherLoginClick(type: String) {
                        activity?.let {
                            // The one-key page is closed before the fallback login starts. The
                            // loading dialog covers the wait until onError or onSuccess dismisses
                            // it.
                            PhoneLoginHelper.closeLoginPage()
                            if (!loadingDialog.isShowing) {
                                loadingDialog.show()
                            }
                            PaySdkManager.loginHuaWei(it, object : LoginListener {
                                override fun onError(errorCode: Int, messageInfo: String, message: String) {
                                    loadingDialog.dismiss()
                                    showToast(R.string.toast_tips_login_error_unknown)
                                }

                                override fun onStart() {
                                }

                                override fun onSuccess(user: User?) {
                                    // PaySdk is told of the login only for a non-null user, but
                                    // updateUserInfo runs either way. With a null user, isVip is
                                    // false and the purchase continues.
                                    if (user != null) {
                                        PaySdk.onLoginSuccess()
                                    }
                                    UserManager.updateUserInfo(user) { _ ->
                                        ToastUtil.showToastResText(R.string.toast_tips_login_success)
                                        val isVip = user!= null && user.isVip()
                                        loadingDialog.dismiss()
                                        if (isVip) {
                                            showToast(R.string.toast_tips_login_vip)
                                            it.finish()
                                        } else {
                                            continuePayAfterLogin()
                                        }
                                    }
                                }
                            })
                        }
                    }

                    override fun onLoginFailed(type: String, code: String, reason: String, msg: String) {
                        super.onLoginFailed(type, code, reason, msg)
                        // A failed one-key attempt always gets the method-error toast. Other types
                        // are keyed by code and reason joined with an underscore: code "401" and
                        // reason "H4002" give "401_H4002". Any pair not listed gets the
                        // unknown-error toast.
                        val toastMsg: Int = if (type == "one_key_login") {
                            R.string.toast_hint_auto_login_method_error
                        } else {
                            when("$code" + "_" + "$reason") {
                                "401_H4002" -> R.string.toast_hint_login_sdk_invalid
                                "-1_net_err" -> R.string.toast_hint_login_check_network
                                "300_H3017" -> R.string.toast_hint_login_token_error
                                else -> R.string.toast_tips_login_error_unknown
                            }
                        }
                        showToast(toastMsg)
                    }

                    override fun onLoginSuccess(type: String) {
                        // Launched in lifecycleScope, so the coroutine is cancelled along with the
                        // fragment's lifecycle.
                        lifecycleScope.launch {
                            PaySdk.onLoginSuccess()
                            ToastUtil.showToastResText(R.string.toast_tips_login_success)
                            val user = UserManager.queryUser()
                            loadingDialog.dismiss()
                            // A VIP user ends the flow by finishing the activity captured as ctx.
                            // Any other user resumes the purchase through continuePayAfterLogin.
                            if (user != null && user.isVip) {
                                showToast(R.string.toast_tips_login_vip)
                                ctx.finish()
                            } else {
                                continuePayAfterLogin()
                            }
                        }

                    }
                }
            )
        }
    }
    /**
     * Both pay results only defer to the base class. Page-specific handling belongs in these
     * overrides.
     */
    override fun onPayFailed(payChannel: Int, msg: String) {
        super.onPayFailed(payChannel, msg)
    }

    override fun onPaySuccess(product: ProductEntity) {
        super.onPaySuccess(product)
    }

    override fun onProductSelectChanged(product: ProductEntity, position: Int) {
        binding?.dotsContainer?.visibility =
            if (product.sku.payChannel != 5 || !product.isSubProduct()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        refreshPayHint()
    }

    override fun payChanelConfig(): PayChanelConfig {
        // Exactly one channel is offered: 5 when PaySdkManager reports support, otherwise 1.
        // getPayChannel must make the same choice.
        val payChannels = mutableListOf<Int>()
        if (PaySdkManager.isSupportHuaweiPay()) {
            payChannels.add(5)
        } else {
            payChannels.add(1)
        }
        return PayChanelConfig(payChannels)
    }

    fun refreshPayHint() {
        // If there is no selected product, binding or actionText, the previous text is left as it
        // was.
        val curSelectedProduct = getCurSelectedProduct()?: return
        val b = binding?: return
        val tvAction = b.actionText?: return
        // INVISIBLE rather than GONE keeps the checkbox's space, so the layout does not shift
        // between product types.
        b.agreeCheckBox?.visibility = if (curSelectedProduct.isSubProduct()) View.VISIBLE else View.INVISIBLE

        // Both agreement names are wrapped in 《 》 so the spans below can find the exact bracketed
        // text inside the formatted hint.
        val clauseHint = "《" + getString(R.string.auto_deduction_service_agreement) + "》"
        val userAgreement = "《" + getString(R.string.user_agreement) + "》"
        if (curSelectedProduct.isSubProduct()) {
            val productPrice = PriceUtils.changeF2Y(curSelectedProduct.sku.subscribePrice.toString())
            val renewalPeriod = curSelectedProduct.renewalPeriod
            // The price and renewal period are formatted into this sentence. It is the part that
            // gets the color span below.
            val res =
                getString(2131820913, productPrice, renewalPeriod)
            val payHint =
                getString(R.string.pay_page_hint_subscribe, userAgreement, clauseHint, res)
            val inputStr: SpannableString =
                SpannableString(payHint)
            // indexOf returns the first match, or -1 when the text is missing, and setSpan throws
            // on -1. The format strings must therefore contain each inserted piece verbatim.
            // Example: a 6-character clauseHint found at 12 is spanned from 12 to 18.
            val clauseHintStart = payHint.indexOf(clauseHint)
            val userAgreementStart = payHint.indexOf(userAgreement)
            val subInfoStart = payHint.indexOf(res)

            // Opens WebClientActivity with a Bundle holding "title" and "url". The
            // non-subscription branch builds the same span.
            val clauseHintSpan: ClickableLinkSpan = object : ClickableLinkSpan("#3B6CFD") {
                override fun onClick(widget: View) {
                    (widget.context as? Context)?.let {
                        val bundle = Bundle()
                        bundle.putString("title", it.getString(R.string.auto_deduction_service_agreement))
                        bundle.putString("url", it.getString(2131821314))
                        WebClientActivity.Launcher.start(it, bundle)
                    }
                }
            }

            val userAgreementSpan: ClickableLinkSpan = object : ClickableLinkSpan("#3B6CFD") {
                override fun onClick(widget: View) {
                    (widget.context as? Context)?.let {
                        val bundle = Bundle()
                        bundle.putString("title", it.getString(R.string.user_agreement))
                        bundle.putString("url", it.getString(R.string.ssfyj_app_ts_user_agreement_url))
                        WebClientActivity.Launcher.start(it, bundle)
                    }
                }
            }

            val colorSpan: ForegroundColorSpan =
                ForegroundColorSpan(ContextCompat.getColor(tvAction.context, R.color.colorFFA124))

            // Null when the fragment has no context. In that case neither the icon nor its click
            // span is added.
            val drawableIconSpan = context?.let { c ->
                DrawableIconSpan(c.resources.getDrawable(R.drawable.ic_pay_help))
            }

            inputStr.setSpan(
                clauseHintSpan,
                clauseHintStart,
                clauseHintStart + clauseHint.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            inputStr.setSpan(
                userAgreementSpan,
                userAgreementStart,
                userAgreementStart + userAgreement.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            inputStr.setSpan(
                colorSpan,
                subInfoStart,
                subInfoStart + res.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (drawableIconSpan != null) {
                // The icon span covers only the last character of the hint. The click span on that
                // same character opens PayDialog. inputStr.length equals payHint.length, so both
                // spans cover the same one-character range.
                inputStr.setSpan(
                    drawableIconSpan,
                    payHint.length -1,
                    payHint.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                inputStr.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            PayDialog(tvAction.context).show()
                        }
                    },
                    inputStr.length - 1,
                    inputStr.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            tvAction.highlightColor = ContextCompat.getColor(tvAction.context, 2131035048)
            tvAction.text = inputStr
            // LinkMovementMethod routes taps to the ClickableSpans; without it the links are drawn
            // but do nothing.
            tvAction.movementMethod = LinkMovementMethod.getInstance()

        } else {
            // Products that are not subscriptions show only the clause link, with no price text
            // and no help icon.
            val payHint = getString(R.string.pay_page_hint, clauseHint)
            val inputStr: SpannableString =
                SpannableString(payHint)
            val clauseHintStart = payHint.indexOf(clauseHint)
            val clauseHintSpan: ClickableLinkSpan = object : ClickableLinkSpan("#3B6CFD") {
                override fun onClick(widget: View) {
                    (widget.context as? Context)?.let {
                        val bundle = Bundle()
                        bundle.putString("title", it.getString(R.string.auto_deduction_service_agreement))
                        bundle.putString("url", it.getString(2131821314))
                        WebClientActivity.Launcher.start(it, bundle)
                    }
                }
            }
            inputStr.setSpan(
                clauseHintSpan,
                clauseHintStart,
                clauseHintStart + clauseHint.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvAction.text = inputStr
            tvAction.highlightColor = ContextCompat.getColor(tvAction.context, 2131035048)
            tvAction.movementMethod = LinkMovementMethod.getInstance()
        }


    }

    override fun createSubAdapter(): SubBaseProductAdapter {
        // Product rows on this page use SingleProductAdapter.
        return SingleProductAdapter()
    }

    override fun getPayChannel(): Int {
        // Must stay the same as the rule in payChanelConfig.
        return if (PaySdkManager.isSupportHuaweiPay()) 5 else 1
    }

    override fun createExitRetainDialog(): SubBaseRetainDialog? {
        // No retain dialog is supplied for this page.
        return null
    }

    override fun createRenewalProtocolDialog(): SubBaseProtocolDialog {
        // The product is read when the dialog is created, so it reflects the selection at that
        // moment and may be null.
        return SubscribeProtocolDialog(getCurSelectedProduct())
    }

    override fun createSubSuccessDialog(): SubBasePaySuccessDialog {
        return PaySuccessLayoutDialog()
    }

    override fun onBindPage(): String {
        // This is the same key checked against SkuDataHolder in onViewCreated.
        return "page1"
    }
    override fun setDeleteLineText(sourceString: String): CharSequence {
        return SubSpannableUtil.addDeleteLine(sourceString, "&")
    }

    override fun isUseLocalData(): Boolean {
        return true
    }

}

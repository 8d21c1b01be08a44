/*
 * Presents a subscription purchase page on top of SubBaseMultiFragment. The base class fetches the
 * products, tracks the selected one and runs payment, while this subclass supplies the layout,
 * adapter, dialogs and pay channel, and reacts to the base callbacks. onCreateView binds the
 * required views into a ConstraintBinding held in binding, and every later UI update reads that
 * field null-tolerantly. When data arrives, onFetchDataSuccess dismisses the loading dialog, posts
 * a constraint adjustment, rebuilds the agreement text and shows the countdown for the selected
 * product; a selection change repeats the last two steps. onLogin runs a one-key login with a
 * Huawei fallback and resumes the purchase only for a non-VIP user.
 */
package com.ralvolio.translator

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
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
import com.base.subscribe.utils.CountDownTimeUtils
import com.base.subscribe.utils.MyCountDownTimer
import com.base.subscribe.utils.SubSpannableUtil
import com.base.subscribe.widget.StatusBar
import com.callaren.phonelogin.LoginCallback
import com.callaren.phonelogin.PhoneLoginHelper
import com.ralvolio.translator.module.setting.WebClientActivity
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import java.math.BigDecimal
import kotlinx.coroutines.launch

class SubMultiProductsPlanTwoFragment : SubBaseMultiFragment() {
    /**
     * Set once onCreateView has found every required view and null before that, which is why every
     * reader uses ?. or returns early.
     */
    var binding: ConstraintBinding? = null
    /**
     * Lazy, so requireActivity() runs on first use after the fragment is attached; onViewCreated,
     * the fetch callbacks and both login paths share this one dialog.
     */
    val loadingDialog by lazy {
        LoadingDialog(requireActivity(), false)
    }
    var countDownTimer: MyCountDownTimer? = null
    /**
     * Fills the three time views from CountDownTimeUtils.getCountDownTime, reading index 0 as
     * hours, 1 as minutes and 2 as seconds. onStart does the same with the full duration so a
     * value shows before the first tick, and the ?. calls turn updates into no-ops once binding is
     * null.
     */
    val countDownCallback = object : MyCountDownTimer.DefaultTimerCallBack() {
        override fun onTick(millisecondsUntilEnd: Long) {
            val timeList = CountDownTimeUtils.getCountDownTime(millisecondsUntilEnd)
            binding?.hourView?.text = timeList[0]
            binding?.minuteView?.text = timeList[1]
            binding?.secondView?.text = timeList[2]
        }

        override fun onStart(millisInFuture: Long) {
            super.onStart(millisInFuture)
            val timeList = CountDownTimeUtils.getCountDownTime(millisInFuture)
            binding?.hourView?.text = timeList[0]
            binding?.minuteView?.text = timeList[1]
            binding?.secondView?.text = timeList[2]
        }

        // Left empty, so the last displayed values stay on screen when the timer ends.
        override fun onFinish() {
        }
    }

    /**
     * The same literal "page1" is passed to isDownTimeFinished and getTimerTag in showCountDown,
     * so changing the key here alone would make them disagree.
     */
    override fun onBindPage(): String = "page1"

    override fun isUseLocalData(): Boolean = true

    /**
     * Returns 5 when PaySdkManager reports Huawei pay support, otherwise 1; payChanelConfig below
     * lists the same value for the same condition, so the two must change together.
     */
    override fun getPayChannel(): Int {
        return if (PaySdkManager.isSupportHuaweiPay()) {
            5
        } else {
            1
        }
    }

    override fun setRecyclerViewLayoutManager() {
        // Without a context no layout manager is set.
        val context = context ?: return
        mRecyclerView?.layoutManager = LinearLayoutManager(context)
    }

    override fun payChanelConfig(): PayChanelConfig {
        return if (PaySdkManager.isSupportHuaweiPay()) {
            PayChanelConfig(
                listOf(5)
            )
        } else {
            PayChanelConfig(
                listOf(1)
            )
        }
    }

    override fun createSubSuccessDialog(): SubBasePaySuccessDialog {
        return PaySuccessLayoutDialog()
    }

    /**
     * Supplies no retain dialog, leaving the null to the base class.
     */
    override fun createExitRetainDialog(): SubBaseRetainDialog? {
        return null
    }

    override fun createRenewalProtocolDialog(): SubBaseProtocolDialog {
        // The product is read when the dialog is created, so a later selection change does not
        // reach a dialog that already exists.
        return SubscribeProtocolDialog(curSelectedProduct)
    }

    override fun setDeleteLineText(sourceString: String): CharSequence {
        return SubSpannableUtil.addDeleteLine(sourceString, "&")
    }

    override fun createSubAdapter(): SubBaseProductAdapter {
        return SubProductAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resets the inherited closeDownTime to 0 right after base creation, before any view
        // exists.
        closeDownTime = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the root is cast to ConstraintLayout
        // further down.
        val view = inflater.inflate(2131493017, container, false)
        // 逐个查找必需的控件，缺少任何一个都会抛出异常
        var missingId = 2131296414
        // The do-while(false) block lets any missing view break out to the single throw below;
        // finishing all lookups returns from inside the block instead.
        bind@ do {
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: break@bind
            missingId = 2131296544
            val constraintLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: break@bind
            missingId = 2131296553
            val linearLayoutCompat =
                ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) ?: break@bind
            missingId = 2131296919
            val imageView =
                ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: break@bind
            missingId = 2131296920
            // Several lookups only check that the view exists and are not kept in the binding.
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: break@bind
            missingId = 2131296997
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break@bind
            missingId = 2131297069
            ViewBindings.findChildViewById<View>(view, missingId) ?: break@bind
            missingId = 2131297070
            ViewBindings.findChildViewById<View>(view, missingId) ?: break@bind
            missingId = 2131297268
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) ?: break@bind
            missingId = com.tools.pay.R.id.scrollView
            val scrollView =
                ViewBindings.findChildViewById<NestedScrollView>(view, missingId) ?: break@bind
            missingId = 2131297428
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: break@bind
            missingId = 2131297430
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = 2131297431
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = 2131297448
            val recyclerView =
                ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: break@bind
            missingId = 2131297449
            ViewBindings.findChildViewById<AppCompatCheckBox>(view, missingId) ?: break@bind
            missingId = 2131297426
            ViewBindings.findChildViewById<StatusBar>(view, missingId) ?: break@bind
            missingId = 2131297617
            val textView1 =
                ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = 2131297636
            val textView2 =
                ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = 2131297666
            val textView3 =
                ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = 2131297677
            val textView4 =
                ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = 2131297769
            ViewBindings.findChildViewById<View>(view, missingId) ?: break@bind
            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            val rootLayout = view as ConstraintLayout
            // Only ten of the looked-up views are kept; later code reaches them through this
            // object, for example the timer and agreement views.
            binding = ConstraintBinding(
                rootLayout, constraintLayout, linearLayoutCompat, imageView,
                scrollView, recyclerView, textView1, textView2, textView3,
                textView4
            )
            return rootLayout
        } while (false)
        // Reached only through a break, with missingId naming the first absent view; a failure at
        // the RecyclerView lookup, for example, reports the resource name of 2131297448.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscribe library starts a purchase from startPay(): the pay button, then the close icon.
        view.requireViewById<View>(2131297430).setOnClickListener { startPay() }
        view.requireViewById<View>(2131297428).setOnClickListener { activity?.finish() }
        // Shows the loading dialog only when no local multi-product data is cached for this page,
        // and the isShowing check avoids a second show; onFetchDataSuccess or onFetchDataFailed
        // dismisses it.
        if (!SkuDataHolder.isLocalMultiHadData(onBindPage())) {
            if (!loadingDialog.isShowing) {
                loadingDialog.show()
            }
        }
    }

    /**
     * 刷新布局位置
     */
    fun refreshConstraints() {
        val binding = binding ?: return
        // Clones the current constraints of the inner constraint layout and posts
        // ConstraintAdjustTask on the root view, so the adjustment runs later on the UI thread
        // rather than inside this call.
        val newConSet = ConstraintSet()
        newConSet.clone(binding.constraintLayout)
        binding.rootLayout.post(ConstraintAdjustTask(binding, newConSet, this))
    }

    override fun onFetchDataSuccess() {
        // The loading dialog goes first, then the layout adjustment, then the text and countdown
        // that depend on curSelectedProduct being set by the base class.
        loadingDialog.dismiss()
        refreshConstraints()
        updateAgreementText()
        curSelectedProduct?.let { showCountDown(it) }
    }

    override fun onFetchDataFailed() {
        loadingDialog.dismiss()
    }

    /**
     * Both arguments are ignored; the updates read curSelectedProduct from the base class instead.
     */
    override fun onProductSelectChanged(product: ProductEntity, selectPosition: Int) {
        updateAgreementText()
        curSelectedProduct?.let { showCountDown(it) }
    }

    /**
     * After the base class removes the countdown product, a new constraint adjustment is posted so
     * the layout is recomputed.
     */
    override fun onCountDownProductRemoved() {
        super.onCountDownProductRemoved()
        refreshConstraints()
    }

    override fun onPaySuccess(product: ProductEntity) {
        super.onPaySuccess(product)
    }

    override fun onPayFailed(code: Int, msg: String) {
        super.onPayFailed(code, msg)
    }

    /**
     * 根据倒计时是否结束来展示倒计时
     * */
    fun showCountDown(product: ProductEntity) {
        // INVISIBLE rather than GONE keeps the timer's space, so the surrounding constraints do
        // not move; getTimerTag receives a SkuTimerUpdater bound to this fragment and the product.
        val isDownTimeFinished = product.isDownTimeFinished("page1")
        if (!isDownTimeFinished) {
            binding?.timerLayout?.visibility = View.VISIBLE
            PaySdkManager.getTimerTag(
                product.sku,
                "page1",
                SkuTimerUpdater(this, product)
            )
        } else {
            binding?.timerLayout?.visibility = View.INVISIBLE
        }
    }

    fun updateAgreementText() {
        // The return inside this let leaves updateAgreementText itself, so with no selected
        // product the current text is kept unchanged.
        binding?.agreementText?.let {
            val product = curSelectedProduct ?: return
            // Both link labels are wrapped in 《》 and later located in the formatted string by
            // indexOf to place their spans.
            val privacyText = "《${getString(R.string.sub_privacy_policy)}》"//隐私政策
            val termsText = "《${getString(R.string.sub_terms_service)}》"//服务条款

            // Subscription products get a renewal sentence. subscribePrice is divided by 100 with
            // BigDecimal, and toPlainString avoids exponent notation, so a stored 1999 becomes
            // "19.99".
            if (product.isSubProduct()) {
                //续订
                val subPrice = BigDecimal.valueOf(product.sku.subscribePrice)
                    .divide(BigDecimal(100)).toPlainString()
                val period = product.renewalPeriod
                val priceText = getString(R.string.pay_sub_renewal_hint, subPrice, period)
                // The resource decides where the terms, privacy and price pieces appear; spans are
                // placed by searching for each piece's text, not by argument order.
                val sourceText = getString(
                    R.string.sub_pay_protocol_string_2,
                    termsText, privacyText, priceText
                )
                val spannable = SpannableString(sourceText)
                val privacyIndex = sourceText.indexOf(privacyText)
                val termIndex = sourceText.indexOf(termsText)
                val priceIndex = sourceText.indexOf(priceText)
                // Opens WebClientActivity with a title and URL from string resources, using the
                // clicked view's context; the terms span below differs only in its two resources.
                val privacyClickableSpan = object : ClickableLinkSpan("#FF3B6CFD") {
                    override fun onClick(view: View) {
                        val mContext = view.context
                        mContext?.let { context ->
                            WebClientActivity.Launcher.start(
                                context,
                                Bundle().apply {
                                    putString("title", context.getString(R.string.sub_privacy_policy))
                                    putString("url", context.getString(R.string.ssfyj_app_ts_privacy_policy_url))
                                }
                            )
                        }
                    }
                }
                val termsClickableSpan = object : ClickableLinkSpan("#FF3B6CFD") {
                    override fun onClick(view: View) {
                        val mContext = view.context
                        mContext?.let { context ->
                            WebClientActivity.Launcher.start(
                                context,
                                Bundle().apply {
                                    putString("title", context.getString(R.string.sub_terms_service))
                                    putString("url", context.getString(R.string.ssfyj_app_ts_user_agreement_url))
                                }
                            )
                        }
                    }
                }
                //价格颜色及帮助icon
                val colorSpan = ForegroundColorSpan(
                    ContextCompat.getColor(
                        it.context, R.color.color_FF9800
                    )
                )
                // resources is null when the fragment is detached, and then neither the help icon
                // nor its click span is added.
                val resources = context?.resources
                var iconSpan: DrawableIconSpan? = null
                if (resources != null) {
                    val drawable = resources.getDrawable(R.drawable.ic_pay_help)
                    iconSpan = DrawableIconSpan(drawable)
                }
                spannable.setSpan(
                    privacyClickableSpan,
                    privacyIndex,
                    privacyIndex + privacyText.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    termsClickableSpan,
                    termIndex,
                    termIndex + termsText.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    colorSpan,
                    priceIndex,
                    priceIndex + priceText.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The icon span and a ClickableSpan both cover the final character of the text, so
                // tapping that character opens PayDialog.
                if (iconSpan != null) {
                    spannable.setSpan(
                        iconSpan,
                        sourceText.lastIndex,
                        sourceText.lastIndex + 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    spannable.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            PayDialog(it.context).show()
                        }

                    }, spannable.lastIndex, spannable.lastIndex + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
                // A transparent highlight hides the default tap highlight on the link spans, and
                // LinkMovementMethod is what makes the TextView deliver ClickableSpan taps.
                it.highlightColor = ContextCompat.getColor(it.context, com.tools.pay.R.color.transparent)
                it.text = spannable
                it.highlightColor = ContextCompat.getColor(it.context, com.tools.pay.R.color.transparent)
                it.movementMethod = LinkMovementMethod.getInstance()
            } else {
                // Non-subscription products get a shorter text whose only link is the privacy
                // policy.
                val sourceText = getString(
                    R.string.sub_pay_protocol_string_3,
                    privacyText
                )
                val spannable = SpannableString(sourceText)
                val privacyIndex = sourceText.indexOf(privacyText)
                val privacyClickableSpan = object : ClickableLinkSpan("#FF3B6CFD") {
                    override fun onClick(view: View) {
                        val mContext = view.context
                        mContext?.let { context ->
                            WebClientActivity.Launcher.start(
                                context,
                                Bundle().apply {
                                    putString("title", context.getString(R.string.sub_privacy_policy))
                                    putString("url", context.getString(R.string.ssfyj_app_ts_privacy_policy_url))
                                }
                            )
                        }
                    }
                }
                spannable.setSpan(
                    privacyClickableSpan,
                    privacyIndex,
                    privacyIndex + privacyText.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                it.text = spannable
                it.highlightColor = ContextCompat.getColor(it.context, com.tools.pay.R.color.transparent)
                it.movementMethod = LinkMovementMethod.getInstance()
            }

        }
    }

    /**
     * Does nothing when the fragment has no context, for example after detaching.
     */
    fun showToast(resId: Int) {
        val context = this.context ?: return
        Toast.makeText(
            context,
            resId,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Returns when no activity is attached. The bottom button is enabled according to Huawei pay
     * support, and onOtherLoginClick below uses the Huawei login.
     */
    override fun onLogin() {
        val mActivity = activity ?: return
        NativeHelper.showBottomButton(PaySdkManager.isSupportHuaweiPay())
        NativeHelper.oneKeyLogin(mActivity, object : LoginCallback() {
            override fun onLoginSuccess(type: String) {
                super.onLoginSuccess(type)
                // Runs in lifecycleScope, so the work is cancelled once the fragment's lifecycle
                // is destroyed, and a null queried user counts as non-VIP. A VIP user gets a toast
                // and the activity closes instead of paying again; anyone else continues the
                // purchase.
                lifecycleScope.launch {
                    PaySdk.onLoginSuccess()
                    ToastUtil.showToastResText(R.string.login_text_success)
                    val loginUserEntity = UserManager.queryUser()
                    val loginUserIsVip = loginUserEntity?.isVip ?: false
                    loadingDialog.dismiss()
                    if (loginUserIsVip) {
                        showToast(R.string.sub_not_repeat_pay)
                        mActivity.finish()
                    } else {
                        continuePayAfterLogin()
                    }
                }
            }

            override fun onLoginFailed(type: String, code: String, reason: String, msg: String) {
                super.onLoginFailed(type, code, reason, msg)
                // One-key login failures show their own message and skip the code mapping below.
                val isOneKeyLoginError = type == "one_key_login"
                if (isOneKeyLoginError){
                    showToast(2131820821)
                    return
                }
                // Code and reason are joined with an underscore and matched literally: code "401"
                // with reason "H4002" gives "401_H4002", and any pair not listed falls back to
                // login_application_error.
                val errorCode = "${code}_$reason"
                val resId = when(errorCode){
                    "401_H4002" -> {
                        2131821081
                    }
                    "-1_net_err" -> {
                        2131821204
                    }
                    "300_H3017" -> {
                        2131820999
                    }
                    else -> {
                        R.string.login_application_error
                    }
                }
                showToast(resId)
            }

            override fun onOtherLoginClick(type: String) {
                // This local activity shadows the outer one and returns when none is attached. The
                // phone login page closes before the Huawei login starts, and the loading dialog
                // stays up until onSuccess or onError dismisses it.
                val activity = activity ?: return
                PhoneLoginHelper.closeLoginPage()
                loadingDialog.run {
                    if (!isShowing) show()
                }
                PaySdkManager.loginHuaWei(activity, object : LoginListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(user: User?) {
                        // PaySdk is notified only for a non-null user, but updateUserInfo runs
                        // either way; a null user counts as non-VIP and so continues to payment.
                        if (user != null) {
                            PaySdk.onLoginSuccess()
                        }
                        UserManager.updateUserInfo(user) {
                            ToastUtil.showToastResText(R.string.login_text_success)
                            val loginUserIsVip = user?.isVip ?: false
                            loadingDialog.dismiss()
                            if (loginUserIsVip) {
                                showToast(R.string.sub_not_repeat_pay)
                                activity.finish()
                            } else {
                                continuePayAfterLogin()
                            }
                        }
                    }

                    // Any Huawei login error dismisses the loading dialog and shows the generic
                    // login error, whatever the code.
                    override fun onError(code: Int, messageInfo: String, message: String) {
                        loadingDialog.dismiss()
                        showToast(R.string.login_application_error)
                    }
                })

            }
        })
    }

}

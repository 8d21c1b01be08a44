/*
 * Applies the VIP single-item screen's view-model events to VipSingleItemActivity. It updates
 * labels and visibility, shows toasts and the loading, waiting and agreement dialogs, reports pay
 * clicks, and starts a purchase or a login. collectEvents collects actionFlow inside a
 * lifecycle-bound block, and EventEmitter picks a branch by the event's subclass. Several branches
 * read or write state held on the activity, such as binding, pendingCall, isPayInProgress and
 * dialogLazy. DoPayEvent and ContinueDoPayEvent both end in payOrLogin, which runs either the
 * purchase callback or the other callback followed by a login.
 */
package com.ralvolio.translator.module.vip

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralvolio.translator.AppContextHolder
import com.ralvolio.translator.DialogClickableSpan
import com.ralvolio.translator.EventReporter
import com.ralvolio.translator.LottieDialogFragment
import com.ralvolio.translator.ProcessUtils
import com.ralvolio.translator.PurchaseLambda
import com.ralvolio.translator.R
import com.ralvolio.translator.DrawableIconSpan
import com.ralvolio.translator.NativeHelper
import com.ralvolio.translator.AppLoginCallback
import com.base.subscribe.PaySdkManager
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.ralvolio.translator.ShowPaymentLambda
import com.ralvolio.translator.ToastUtil
import com.ralvolio.translator.XhReport
import com.ralvolio.translator.VipActivityInitLambda
import com.ralvolio.translator.VipAgreementDialog
import com.ralvolio.translator.VipLinkSpan
import com.ralvolio.translator.VipPurchaseAction
import com.ralvolio.translator.WebLinkSpan
import com.ralvolio.translator.module.vip.VipEvent.CloseEvent
import com.ralvolio.translator.module.vip.VipEvent.ContinueDoPayEvent
import com.ralvolio.translator.module.vip.VipEvent.DoPayEvent
import com.ralvolio.translator.module.vip.VipEvent.OnRequestItemSuccessEvent
import com.ralvolio.translator.module.vip.VipEvent.ShowAgreeDialogEvent
import com.ralvolio.translator.module.vip.VipEvent.ShowBottomInfoEvent
import com.ralvolio.translator.module.vip.VipEvent.ShowExitDialogEvent
import com.ralvolio.translator.module.vip.VipEvent.ShowLoading
import com.ralvolio.translator.module.vip.VipEvent.ShowToastEvent
import com.ralvolio.translator.module.vip.VipEvent.ShowWaitingEvent
import kotlinx.coroutines.flow.FlowCollector

class ActivityStateCollector(private val activity: VipSingleItemActivity) {

    /**
     * Suspends until the activity is destroyed, so it must be launched in a scope that can wait
     * that long. A lifecycle only drops below CREATED when it is destroyed, so the block
     * effectively starts once. A null viewModel at that moment therefore means no events are
     * collected for this activity.
     */
    suspend fun collectEvents() {
        val lifecycle = activity.lifecycle
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            activity.viewModel?.let {
                // flowWithLifecycle keeps its default minimum state, STARTED, so events are only
                // collected while the activity is started. Each collection round gets a fresh
                // EventEmitter.
                it.actionFlow.flowWithLifecycle(lifecycle)
                    .collect(EventEmitter(activity))
            }
        }
    }

    private class EventEmitter(private val activity: VipSingleItemActivity) :
        FlowCollector<VipEvent> {
        override suspend fun emit(value: VipEvent) {
            if (value is ShowToastEvent) {
                ToastUtil.showToastText(value.msg)
            } else if (value is OnRequestItemSuccessEvent) {
                // Every view access goes through the nullable binding. With no binding, the view
                // updates are skipped, while the isPayInProgress assignment below still runs.
                activity.binding?.label3?.text = value.productText
                activity.binding?.titleView?.apply {
                    text = value.buttonText
                }
                val buttonRightHint = value.buttonRightHint
                // An empty hint leaves subtitleView as it was, because this branch only ever makes
                // it visible and sets its text.
                if (!TextUtils.isEmpty(buttonRightHint)) {
                    activity.binding?.subtitleView?.apply {
                        visibility = View.VISIBLE
                        text = buttonRightHint
                    }
                }

                activity.binding?.rootLayout?.apply {
                    visibility = if (value.isShowPayWays) View.VISIBLE else View.GONE
                }
                // These defaults select moreImage and clear menuImage. PayClickLambda reads
                // menuImage, so a pay tap right after this event dispatches pay way 1.
                activity.binding?.moreImage?.isSelected = true
                activity.binding?.menuImage?.isSelected = false
                activity.isPayInProgress = value.isAutoRenewalItem
            } else if (value is CloseEvent) {
                activity.finish()
            } else if (value is ShowExitDialogEvent) {
            } else if (value is DoPayEvent) {
                val sku = value.sku
                // The pay_click report is sent only when running in the process XhReport names as
                // the main one.
                if (ProcessUtils.isCurrentProcess(XhReport.context, XhReport.mainProcessName())) {
                    XhReport.report("pay_click", null, false)
                }
                val productID = sku.id
                // A pay started from the exit dialog reports a fixed page name as its source
                // instead of the activity's fromSource.
                val source =
                    if (value.isExitDialog) "single_product_page" else activity.fromSource
                val mPage = value.page
                val bundle = Bundle()
                bundle.putString("page", mPage)
                bundle.putString("source", source)
                bundle.putString("product_id", productID)
                // DoPayEvent.isAgree is always true, so this value is always "selected".
                bundle.putString("key_member_notice_state", if (value.isAgree) "selected" else "notSelected")
                EventReporter.reportEventWithBundle(AppContextHolder.context, "pay_click_umeng", bundle)
                val from =
                    if (value.isExitDialog) "vip_exit_dialog" else "single_product_page"
                // Both callbacks are built up front, and payOrLogin runs only one of them
                // depending on the login rule.
                val blockBack = VipActivityInitLambda(activity, sku, mPage, value.isExitDialog)
                val purchase = VipPurchaseAction(activity, sku, mPage, value.isExitDialog)
                payOrLogin(blockBack, purchase)
            } else if (value is ShowLoading) {
                if (value.isShow) {
                    // The loading dialog is created once and kept in pendingCall. Later show
                    // events reuse it, and hide events dismiss that same instance.
                    if (activity.pendingCall == null) {
                        val bundle = Bundle()
                        bundle.putBoolean("isCancelable", true)
                        val loadingDialog = LottieDialogFragment()
                        loadingDialog.arguments = bundle
                        activity.pendingCall = loadingDialog
                    }
                    activity.pendingCall?.let {
                        it.show(
                            activity.supportFragmentManager,
                            "Loading"
                        )
                    }
                } else {
                    // If no show event came first, pendingCall is null and nothing is dismissed.
                    activity.pendingCall?.dismiss()
                }
            } else if (value is ShowBottomInfoEvent) {
                activity.binding?.leftImage?.visibility = View.VISIBLE
                activity.binding?.label1?.apply {
                    // Both titles are wrapped in 《》 before formatting and searched for afterwards,
                    // so each span covers exactly its bracketed title. Each search starts at index
                    // 0 and takes the first match.
                    val userAgreementText = "《${activity.getString(R.string.text_user_agreement)}》"
                    val priacyPolicyText = "《${activity.getString(R.string.text_privacy_policy)}》"
                    val text = AppContextHolder.getString(
                        R.string.text_single_auto_renewal_info,
                        value.nextFee,
                        value.duration,
                        userAgreementText,
                        priacyPolicyText
                    )
                    val spannableStringBuilder = SpannableString(text)
                    val startIndex =
                        text.indexOf(priacyPolicyText, 0)
                    val startIndex2 =
                        text.indexOf(userAgreementText, 0)
                    // VipLinkSpan goes on the privacy-policy title and WebLinkSpan on the
                    // user-agreement title.
                    val vipLinkSpan = VipLinkSpan(activity)
                    val webLinkSpan = WebLinkSpan(activity)
                    spannableStringBuilder.setSpan(
                        vipLinkSpan,
                        startIndex, startIndex + priacyPolicyText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableStringBuilder.setSpan(
                        webLinkSpan,
                        startIndex2, startIndex2 + userAgreementText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Whatever the last character of the formatted text is, the help icon is drawn
                    // in its place. The !! throws if the drawable cannot be loaded.
                    spannableStringBuilder.setSpan(
                        DrawableIconSpan(ContextCompat.getDrawable(activity, R.drawable.ic_pay_help)!!),
                        text.length - 1, text.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    // The click span covers the same last character as the icon.
                    spannableStringBuilder.setSpan(
                        DialogClickableSpan(),
                        spannableStringBuilder.length - 1,
                        spannableStringBuilder.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    // This color tints a link span while it is being pressed.
                    setHighlightColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_FFD940
                        )
                    )
                    setText(spannableStringBuilder)
                    // LinkMovementMethod makes the TextView pass taps on to the clickable spans.
                    // Without it, neither the two titles nor the icon would respond.
                    this.movementMethod = LinkMovementMethod.getInstance()
                }
            } else if (value is ShowAgreeDialogEvent){
                val skuDetail = value.skuDetail
                val productID = skuDetail.sku.id
                // Unlike the DoPayEvent branch, the notice state reported here comes from whether
                // leftImage is selected.
                val isChecked = activity.binding?.leftImage?.isSelected == true
                val source = activity.fromSource
                val mPage = "single_product_page"
                val bundle = Bundle()
                bundle.putString("page", mPage)
                bundle.putString("source", source)
                bundle.putString("product_id", productID)
                bundle.putString("key_member_notice_state", if (isChecked) "selected" else "notSelected")
                EventReporter.reportEventWithBundle(AppContextHolder.context, "pay_click_umeng", bundle)
                val bundle1 = Bundle()
                val confirmDialog = VipAgreementDialog()
                confirmDialog.arguments = bundle1
                val listener =
                    VipPayConfirmCallback(
                        activity,
                        confirmDialog
                    )
                // The callback and sku are set before show, so the dialog has both when it is
                // displayed.
                confirmDialog.listener = listener
                confirmDialog.sku = skuDetail
                confirmDialog.show(
                    activity.supportFragmentManager,
                    "VipAgreeDialog"
                )
            } else if (value is ContinueDoPayEvent) {
                val sku = value.sku
                val from =
                    "single_product_page"
                // This path makes no pay_click report. Only its callbacks differ from DoPayEvent,
                // and payOrLogin applies the same login rule.
                val blockBack = ShowPaymentLambda(activity, sku)
                val purchase = PurchaseLambda(activity, sku)
                payOrLogin(blockBack, purchase)
            } else if (value is ShowWaitingEvent) {
                // dialogLazy builds the waiting dialog on first access. The isShowing check keeps
                // repeated events from showing it a second time.
                if (!activity.dialogLazy.value.isShowing) {
                    activity.dialogLazy.value.show()
                }
                activity.binding?.leftImage?.visibility = View.GONE
            }
        }

        /**
         * A user who must log in before paying keeps the payment as the screen's close callback
         * and is sent to log in; anyone else pays at once.
         */
        private fun payOrLogin(blockBack: () -> Unit, purchase: () -> Unit) {
            // A login is needed only when pay requires login and no user is logged in. blockBack
            // runs before the login screen is started.
            if (SubInitManager.isForceLoginPay() && !UserManager.isLogin()) {
                blockBack()
                NativeHelper.showBottomButton(PaySdkManager.isSupportHuaweiPay())
                NativeHelper.oneKeyLogin(activity, AppLoginCallback(activity))
            } else {
                purchase()
            }
        }
    }
}

/*
 * Builds the login screen and formats the consent sentence. The sentence's two bracketed titles
 * become clickable spans that open the privacy policy and the user agreement. Both spans share the
 * look set in the nested BaseLinkSpan. The back button and toggle get click handlers. An Alipay
 * entry point checks connectivity before calling the SDK.
 */
package com.ralvolio.translator.login

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.ralvolio.translator.AppContextHolder
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.CallbackAdapter2
import com.ralvolio.translator.ClickDispatcher6
import com.ralvolio.translator.FinishWxLoginOnClick
import com.ralvolio.translator.LoadingDialog
import com.ralvolio.translator.BindingBase
import com.ralvolio.translator.NetworkMonitor
import com.ralvolio.translator.R
import com.ralvolio.translator.ToastUtil
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.WxLoginListener
import com.ralvolio.translator.WxLoginToggleClickListener
import com.ralvolio.translator.event.MsgAnyEvent
import com.tools.pay.PaySdk
import org.greenrobot.eventbus.EventBus

/**
 * Content comes from the activity_wx_login layout through binding; every view access is null-safe, so a
 * missing binding skips that setup step.
 */
class WxLoginActivity : BaseBindingActivity<BindingBase>(R.layout.activity_wx_login) {

    /**
     * Because the dialog is lazy, the isShowing check in onDestroy creates it even if it was never
     * shown.
     */
    private val loadingDialog by lazy { LoadingDialog(this, false) }

    override fun initView() {
        binding?.rootLayout?.let { view ->
            ViewCompat.setOnApplyWindowInsetsListener(
                view,
                CallbackAdapter2(view, 2)
            )
        }
        // Wrapping each title in 《》 makes it an exact substring to search for. For example,
        // "Privacy Policy" becomes "《Privacy Policy》", and the span covers that whole bracketed
        // run.
        val privacyStr = "《${getString(R.string.ssfyj_app_ts_privacy_policy)}》"
        val protocolStr = "《${getString(R.string.ssfyj_app_ts_user_protocol_str)}》"
        val template = getString(R.string.ssfyj_app_ts_login_info_str, privacyStr, protocolStr)
        val spanable = SpannableString(template)
        // 首先获取privacyStr在spanable中的位置
        val indexPri = template.indexOf(privacyStr)
        // 获取protocolStr在spanable中的位置
        val indexProtocol = template.indexOf(protocolStr)
        val privacySS = PrivacyLinkSpan(this)
        val protocolSS = ProtocolLinkSpan(this)

        // Each span runs from the title's start to start plus length, with exclusive ends. If the
        // formatted string lacks a title, indexOf returns -1 and setSpan throws, so the resource
        // must keep both placeholders.
        spanable.setSpan(privacySS, indexPri, indexPri + privacyStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanable.setSpan(protocolSS, indexProtocol, indexProtocol + protocolStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 去掉点击ClickableSpan时默认的背景色
        binding?.agreementText?.highlightColor = ContextCompat.getColor(this, R.color.transparent)


        binding?.agreementText?.text = spanable
        // 此步骤不可少，否则不能点击
        binding?.agreementText?.movementMethod = LinkMovementMethod.getInstance()

        binding?.backButton?.let { ViewClickBinder.bind(it, FinishWxLoginOnClick(this)) }
        binding?.agreementText?.setOnClickListener(ClickDispatcher6(this, 6))
        binding?.wxLoginToggle?.let { ViewClickBinder.bind(it, WxLoginToggleClickListener(this)) }
    }

    /**
     * The super call applies the default link color and underline. The next lines replace the
     * color, remove the underline and clear any shadow. Marking the method final stops subclasses
     * from changing this look.
     */
    abstract class BaseLinkSpan : ClickableSpan() {
        final override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#2782FF")
            ds.isUnderlineText = false
            ds.clearShadowLayer()
        }
    }

    companion object {
        const val defaultFlag = 0
        @JvmStatic
        public fun loginWithAlipay(activity: WxLoginActivity) {
            // With no network, a toast is shown and the method returns before the SDK is called.
            if (!NetworkMonitor.instance.isNetworkAvailable(AppContextHolder.context)) {
                ToastUtil.showToastResText(R.string.ssfyj_app_str_net_err_info)
                return
            }
            // 支付宝登录
            PaySdk.loginAlipay(activity, WxLoginListener(activity))
        }
    }

    override fun onDestroy() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The event is posted on every focus gain, not just the first, so subscribers can receive
        // it several times.
        if (hasFocus) {
            EventBus.getDefault().post(MsgAnyEvent(8))
        }
    }
}

/*
 * A single function object serves two roles, chosen by the constructor used. In binding mode it
 * hides the loading view. It then either fills the subscribe page or, when no product arrived,
 * shows a load-failed dialog. Filling the page means showing extraView by config, setting up the
 * Lottie buy button with text from the product's external data, and building the protocol text. In
 * that text, two clickable spans are placed over the member-service and auto-renew phrases.
 */
package com.ralvolio.translator

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import kotlin.jvm.internal.Ref

/**
 * 两种回调共用的类：[kind] 为 0 时保存计时标签，否则把商品信息绑定到单品订阅页面。
 */
class ProductBinderLambda private constructor(
    val kind: Int,
    val target: Any
) : (Any?) -> Unit {

    /**
     * Binding mode, which expects a ProductEntity or null as its argument.
     */
    constructor(fragment: SingleSubscribeFragment) : this(1, fragment)

    /**
     * Tag mode, which writes the String argument into the shared Ref so the caller can read it
     * after the callback runs.
     */
    constructor(ref: Ref.ObjectRef<String>) : this(0, ref)

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // A non-String argument throws ClassCastException here.
                val tag = arg as String
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<String>).element = tag
            }
            else -> {
                // A nullable cast, so a null argument reaches the failure branch instead of
                // throwing.
                val entity = arg as ProductEntity?
                val fragment = target as SingleSubscribeFragment
                fragment.hideLoading()
                if (entity != null) {
                    fragment.binding?.extraView?.let {
                        // This view shows only when the subscribe config is enabled, and otherwise
                        // is fully removed from layout.
                        it.visibility = if (SubscribeUtils.getConfig().isEnabled()) View.VISIBLE else View.GONE
                    }
                    val product = fragment.product
                    if (product != null) {
                        val sku = product.sku
                        if (sku != null) {
                            PaySdkManager.getTimerTag(sku, PaySdkManager.PAGE_SINGLE, TimerTagCallback.INSTANCE)
                            // A missing detail, button text or tag becomes an empty string, so the
                            // views never display null.
                            val detail = sku.detail ?: ""
                            val btnText = product.external?.btnText ?: ""
                            val btnTag = product.external?.btnTag ?: ""
                            fragment.binding?.detailText?.text = detail
                            fragment.binding?.buyButton?.setAnimation("lottie_sub_vip_blue_botton.json")
                            // -1 makes the Lottie animation loop without end, and speed 1.4 plays
                            // it faster than normal.
                            fragment.binding?.buyButton?.repeatCount = -1
                            fragment.binding?.buyButton?.speed = 1.4f
                            fragment.binding?.buyButton?.f()
                            fragment.binding?.buyButton?.setFontAssetDelegate(ButtonFontAssetDelegate())
                            // 按钮文字通过 Lottie 的文本代理替换
                            val textDelegate = ButtonTextDelegate(fragment.binding?.buyButton)
                            textDelegate.updateText(btnText)
                            fragment.binding?.buyButton?.setTextDelegate(textDelegate)
                            // With an empty tag, tagText keeps whatever visibility it already had.
                            if (!TextUtils.isEmpty(btnTag)) {
                                fragment.binding?.tagText?.visibility = View.VISIBLE
                                fragment.binding?.tagText?.text = btnTag
                            }
                        }
                    }
                    val memberProtocol = fragment.getString(R.string.sub_member_service_protocol)
                    val renewProtocol = fragment.getString(R.string.sub_auto_renew_protocol)
                    // The price text joins the formatted subscribe price, the currency string,
                    // '/', and the renewal period.
                    val priceDesc = SubscribeUtils.formatPrice(fragment.product?.sku?.subscribePrice.toString()) +
                        fragment.getString(R.string.string_yuan) + '/' + fragment.product!!.renewalPeriod
                    val articleText = fragment.getString(R.string.sub_vip_single_article_str, priceDesc)
                    val spannable = SpannableString(articleText)
                    // Both protocol phrases must appear in the formatted article string, because
                    // indexOf returns -1 otherwise and setSpan rejects a negative start.
                    val memberStart = articleText.indexOf(memberProtocol)
                    val renewStart = articleText.indexOf(renewProtocol)
                    val memberSpan = MemberServiceClickSpan(fragment)
                    val renewSpan = AutoRenewClickSpan(fragment)
                    spannable.setSpan(
                        memberSpan, memberStart, memberStart + memberProtocol.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        renewSpan, renewStart, renewStart + renewProtocol.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // A transparent highlight stops tapped links from flashing a background
                    // colour.
                    fragment.context?.let { context ->
                        fragment.binding?.protocolText?.highlightColor =
                            ContextCompat.getColor(context, R.color.transparent)
                    }
                    fragment.binding?.protocolText?.text = spannable
                    // Without LinkMovementMethod, the ClickableSpans would not receive taps.
                    fragment.binding?.protocolText?.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    fragment.hideLoading()
                    // The dialog appears only while the fragment is attached to a context, and its
                    // action is SubscribeFragmentAction with code 0.
                    fragment.context?.let { context ->
                        LoadFailedDialog(context, SubscribeFragmentAction(fragment, 0)).show()
                    }
                }
            }
        }
    }
}

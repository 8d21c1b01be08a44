/*
 * Shows a non-cancelable agreement dialog at the bottom of the screen and, when the user agrees,
 * resumes payment in the hosting fragment. onCreateDialog styles the window, and onCreateView
 * inflates the layout and verifies four required views before storing a binding. onViewCreated
 * then wires the close and agree buttons and fills the text. Subscription products get two
 * tappable bracketed names backed by PrivacyPolicyLinkSpan and SubscriptionTermsLinkSpan, while
 * other products get plain text with one name.
 */
package com.ralvolio.translator

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.base.subscribe.base.SubBaseMultiFragment
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.bean.ProductEntity

/**
 * With a null product the text view keeps whatever text the layout gives it, but the buttons are
 * wired either way.
 */
class SubscribeProtocolDialog(val product: ProductEntity?) : SubBaseProtocolDialog() {
    /**
     * Set only when every required view is found, and it holds just the first text view and the
     * root.
     */
    var binding: ConstraintTextBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Back presses and outside taps don't close it, so the close and agree buttons are the
            // only way out.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.run {
                // 背景遮罩透明度
                setDimAmount(0.6f)
                setGravity(Gravity.BOTTOM)
            }
            // The edited attributes are assigned back to the window so the full width,
            // wrap-content height and animation take effect.
            window?.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                windowAnimations = R.style.DialogBottomAnimation // 底部弹出动画
            }?.let { window?.attributes = it }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131492987, container, false)
        val root = view as ConstraintLayout
        // 逐个检查布局中必需的控件，缺失时抛出异常
        var missingId = 2131296594
        val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131296594)
        if (textView != null) {
            // missingId moves to each id just before that id is checked, so a failed check leaves
            // it naming the first absent view for the exception message.
            missingId = 2131297432
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131297432) != null) {
                missingId = 2131297435
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131297435) != null) {
                    missingId = com.tools.pay.R.id.title
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, com.tools.pay.R.id.title) != null) {
                        binding = ConstraintTextBinding(textView, root)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Close, or agree: tick the page's agreement box and go on paying.
        view.requireViewById<View>(2131297432).setOnClickListener { dismiss() }
        // Agreeing dismisses first; only a SubBaseMultiFragment parent gets its compound button
        // ticked and startPay called, and any other parent just sees the dialog close.
        view.requireViewById<View>(2131297435).setOnClickListener {
            dismiss()
            (parentFragment as? SubBaseMultiFragment)?.run {
                this.view?.findViewById<CompoundButton>(2131297449)?.isChecked = true
                startPay()
            }
        }
        product?.let {
            binding?.textView?.run {
                setTextColor(context.getColor(R.color.subscribe_text84color))
                if (it.isSubProduct) {
                    val string0 = "《${getString(R.string.settings_privacy_policy_txtWal)}》"
                    val string1 = "《${getString(R.string.translator_PrivacyPolicy_txtWal)}》"
                    val title = getString(R.string.subscribe_txtDesP, string0, string1)
                    SpannableString(title).run {
                        // Both bracketed names must occur in the formatted title, and a name of
                        // length 6 found at index 10 gets a span from 10 to 16, end exclusive.
                        val privacySelectionStart = title.indexOf(string0, 0)
                        val tipsSelectionStart = title.indexOf(string1, 0)
                        // The first bracketed name opens PrivacyPolicyLinkSpan's page, the second opens
                        // SubscriptionTermsLinkSpan's.
                        val tipsSpan = SubscriptionTermsLinkSpan()
                        val privacySpan = PrivacyPolicyLinkSpan()
                        setSpan(privacySpan, privacySelectionStart, privacySelectionStart + string0.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(tipsSpan, tipsSelectionStart, tipsSelectionStart + string1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // A transparent highlight keeps a tapped link from flashing a background.
                        setHighlightColor(ContextCompat.getColor(context, R.color.transparent))
                        this
                    }.let {
                        setText(it)
                    }
                    // Without LinkMovementMethod, taps wouldn't reach the spans' onClick.
                    movementMethod = LinkMovementMethod.getInstance()
                } else {
                    val string0 = "《${getString(R.string.settings_privacy_policy_txtWal)}》"
                    val title = getString(R.string.subscribe_txtDesL, string0)
                    text = title
                }
            }
        }
    }
}

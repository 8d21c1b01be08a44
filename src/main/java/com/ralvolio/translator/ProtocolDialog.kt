/*
 * Shows a bottom dialog with a subscription notice and clickable agreement links. onCreate first
 * reads colours, drawables and agreement URLs from themeRes, falling back to built-in defaults. It
 * then applies them to the inflated views and wires the close and action buttons. Last, it builds
 * the protocol text. Auto-renewing products with a non-zero price get a price-and-period notice
 * with service and renewal links, filled in once PaySdkManager reports the price. Every other
 * product gets a one-time notice with only the service link.
 */
package com.ralvolio.translator

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.ralvolio.translator.module.setting.WebClientActivity
import java.text.DecimalFormat

class ProtocolDialog (
    context: Context,
    private val product: ProductEntity,
    private val callback: (() -> Unit)?
) : Dialog(context, R.style.SubDialogStyle) {

    private var closeIcon: Drawable? = null
    private var background: Drawable? = null
    private var buttonBackground: Drawable? = null
    /**
     * The binding is first touched by setContentView in onCreate, so every later access sees views
     * that already exist.
     */
    private val binding by lazy { MemberNoticeBinding.inflate(layoutInflater) }

    @StyleRes
    private var themeRes: Int = R.style.MemberNoticeDialog

    @ColorInt
    private var titleColor: Int = Color.BLACK


    /**
     * ProtocolUrlSpan reads linkColor when it is constructed. Spans are only built after onCreate
     * has replaced this value from the theme.
     */
    @ColorInt
    private var linkColor: Int = 0xFF0660FC.toInt()

    @ColorInt
    private var protocolTextColor: Int = 0xFF7E7975.toInt()

    @ColorInt
    private var buttonTextColor: Int = Color.BLACK

    /**
     * The agreement URLs come from the theme. If the attribute is absent they stay empty, and the
     * span still launches the page with an empty url.
     */
    private var vipServiceProtocol: String = ""

    private var vipRenewalProtocol: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.getRoot())

        // The typed array is read into fields here and recycled below. After recycle it must not
        // be read again.
        val typedArray =
            context.theme.obtainStyledAttributes(themeRes, R.styleable.ProtocolDialogTheme)
        this.closeIcon = typedArray.getDrawable(R.styleable.ProtocolDialogTheme_closeIcon)
            ?: AppCompatResources.getDrawable(context, R.drawable.ic_dialog_close)
        this.background = typedArray.getDrawable(R.styleable.ProtocolDialogTheme_background)
            ?: AppCompatResources.getDrawable(context, R.drawable.bg_white_radius_16)
        this.titleColor = typedArray.getColor(R.styleable.ProtocolDialogTheme_titleColor, Color.BLACK)
        this.linkColor = typedArray.getColor(R.styleable.ProtocolDialogTheme_subLinkSpanColor, Color.parseColor("#FF0660FC"))
        this.protocolTextColor = typedArray.getColor(R.styleable.ProtocolDialogTheme_subProtocolTextColor, Color.parseColor("#FF7E7975"))
        this.buttonBackground = typedArray.getDrawable(R.styleable.ProtocolDialogTheme_buttonBackground)
            ?: ColorDrawable(Color.WHITE)
        this.buttonTextColor = typedArray.getColor(R.styleable.ProtocolDialogTheme_buttonTextColor, Color.BLACK)

        this.vipServiceProtocol = typedArray.getString(R.styleable.ProtocolDialogTheme_vipServiceProtocol) ?: ""
        this.vipRenewalProtocol = typedArray.getString(R.styleable.ProtocolDialogTheme_vipRenewalProtocol) ?: ""

        typedArray.recycle()

        // Back presses and outside taps cannot close the dialog. Only the close view or the action
        // button dismisses it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // The window can be null, so the full-width layout and the bottom slide animation are
        // applied only when a window exists.
        window?.apply {
            setWindowAnimations(R.style.show_bottom_in_out)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        binding.container.background = background
        binding.closeView.setImageDrawable(closeIcon)
        binding.titleView.setTextColor(titleColor)
        binding.protocolView.setTextColor(protocolTextColor)
        binding.actionButton.background = buttonBackground
        binding.actionButton.setTextColor(buttonTextColor)

        binding.closeView.setOnClickListener {
            dismiss()
        }

        // The dialog is dismissed before the optional callback runs. A null callback just closes
        // the dialog.
        binding.actionButton.setOnClickListener {
            dismiss()
            callback?.invoke()
        }

        // A subscription product whose subscribePrice is 0 takes the else branch, the same as a
        // non-subscription product.
        if (product.isSubProduct && product.sku.subscribePrice != 0L) {
            // The text is set inside the price callback, so the protocol view shows no notice text
            // until the price arrives.
            PaySdkManager.getAutoSubPrice(product.sku) {
                // "#.00" always gives two decimals but no forced leading zero. For example, 12.5
                // becomes "12.50" and 0.5 becomes ".50".
                val vipPrice = DecimalFormat("#.00").format(it.toFloat() )
                val renewalText = "《${context.getString(R.string.string_protocol_renewal)}》"
                val serviceText = "《${context.getString(R.string.string_protocol_vip_service)}》"
                // The format arguments are, in order: price, renewal period, service title,
                // renewal title.
                val string = context.getString(R.string.str_member_notice_bottom, vipPrice, product.renewalPeriod, serviceText, renewalText)
                val spannableString = SpannableString(string)
                // Each span covers the first occurrence of its bracketed title, so the formatted
                // resource must contain both titles.
                val renewalStart = string.indexOf(renewalText)
                val serviceStart = string.indexOf(serviceText)
                spannableString.setSpan(ProtocolUrlSpan(vipRenewalProtocol, renewalText), renewalStart, renewalStart + renewalText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(ProtocolUrlSpan(vipServiceProtocol, serviceText), serviceStart, serviceStart + serviceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // A transparent highlight stops a tap on a link from painting a coloured block
                // over it.
                binding.protocolView.highlightColor = ContextCompat.getColor(context, R.color.transparent)
                binding.protocolView.text = spannableString
                // Without LinkMovementMethod, taps on the ClickableSpans would not reach onClick.
                binding.protocolView.movementMethod = LinkMovementMethod.getInstance()
            }
        }else {
            val vipServiceText = "《${context.getString(R.string.string_protocol_vip_service)}》"
            val string = context.getString(R.string.str_member_notice_bottom_forever, vipServiceText)
            val spannableString = SpannableString(string)
            val start = string.indexOf(vipServiceText)
            spannableString.setSpan(
                ProtocolUrlSpan(vipServiceProtocol, vipServiceText),
                start,
                start + vipServiceText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.protocolView.highlightColor = ContextCompat.getColor(context, R.color.transparent)
            binding.protocolView.text = spannableString
            binding.protocolView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun getString2(@StringRes resId: Int): String {
        return context.getString(resId)
    }

    /** Opens url (an agreement page from the theme) with its title, in the link colour. */
    private inner class ProtocolUrlSpan(private val url: String, private val title: String) : ColoredClickableSpan(linkColor) {
        /**
         * The title handed to the web page keeps the 《》 brackets, because it is the same text the
         * span covers.
         */
        override fun onClick(widget: View) {
            WebClientActivity.Launcher.start(context, Bundle().apply {
                putString("url", url)
                putString("title", title)
            })
        }
    }

}

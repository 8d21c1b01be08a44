/*
 * Shows a login warning that cannot be closed by tapping outside, styled by the resource in
 * PhoneLoginHelper.mLoginWarnDialogRes. onCreate reads that style's attributes once and applies
 * colors, sizes and labels to the deal text and both buttons. It then builds the agreement
 * sentence with clickable spans over the bracketed policy and agreement names. The cancel button
 * goes to ViewClickDispatcher, whose fallback branch dismisses this dialog. show returns without
 * displaying over an Activity that is finishing or destroyed.
 */
package com.ralvolio.translator

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.WindowManager

import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Ref

import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R

/**
 * Custom login warning dialog
 */
class LoginWarnDialog(context: Context) :
    Dialog(context, R.style.pl_customDialog) {

    /**
     * Created on first access, which is the setContentView call in onCreate, so every later use of
     * binding reuses the same views.
     */
    val binding: LoginWarnDialogBinding by lazy { LazyViewFactory(this, 2).invoke() as LoginWarnDialogBinding }

    var dismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // Stays null if obtaining the styled attributes throws. Every read below then yields null,
        // so sizes and colors keep the layout's values, while the link names and link color fall
        // back to string and color resources.
        var typeArray: TypedArray? = null
        try {
            typeArray = context.obtainStyledAttributes(
                PhoneLoginHelper.mLoginWarnDialogRes,
                R.styleable.PnLoginWarnDialog
            )
        } catch (_: Exception) {
        }
        var getDealTextColor = typeArray?.getColorStateList(R.styleable.PnLoginWarnDialog_pn_deal_text_custom_color)
        if (getDealTextColor != null) {
            binding.dealText.setTextColor(getDealTextColor)
        }
        // A non-null array always returns a value here, with the 14dp default used when the
        // attribute is absent. The null check therefore only skips sizing when no array was
        // obtained, and the size is applied in pixels.
        var getDealTextSize = typeArray?.getDimension(
            R.styleable.PnLoginWarnDialog_pn_deal_text_size,
            UiUtils.dpToPx(14F).toFloat()
        )
        if (getDealTextSize != null) {
            binding.dealText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDealTextSize)
        }
        var getCancelText = typeArray?.getString(R.styleable.PnLoginWarnDialog_pn_button_cancel_text)
        // A blank or missing label keeps the button's existing text.
        if (!getCancelText.isNullOrBlank()) {
            binding.cancelButton.text = getCancelText
        }
        var getCancelTextSize = typeArray?.getDimension(
            R.styleable.PnLoginWarnDialog_pn_button_cancel_text_size,
            UiUtils.dpToPx(16F).toFloat()
        )
        if (getCancelTextSize != null) {
            binding.cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getCancelTextSize)
        }
        var getCancelTextColor = typeArray?.getColorStateList(R.styleable.PnLoginWarnDialog_pn_button_cancel_text_color)
        if (getCancelTextColor != null) {
            binding.cancelButton.setTextColor(getCancelTextColor)
        }
        var getConfirmText = typeArray?.getString(R.styleable.PnLoginWarnDialog_pn_button_confirm_text)
        if (!getConfirmText.isNullOrBlank()) {
            binding.confirmButton.text = getConfirmText
        }
        var confirmTextSize = typeArray?.getDimension(
            R.styleable.PnLoginWarnDialog_pn_button_confirm_text_size,
            UiUtils.dpToPx(16F).toFloat()
        )
        if (confirmTextSize != null) {
            binding.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, confirmTextSize)
        }
        var confirmTextColor = typeArray?.getColorStateList(R.styleable.PnLoginWarnDialog_pn_button_confirm_text_color)
        if (confirmTextColor != null) {
            binding.confirmButton.setTextColor(confirmTextColor)
        }

        val titleName = typeArray?.getString(R.styleable.PnLoginWarnDialog_pn_title_name) ?: ""
        // The elvis fallback only covers a missing attribute, while the blank check also replaces
        // an empty or whitespace value.
        var privacyPolicy = typeArray?.getString(R.styleable.PnLoginWarnDialog_pn_privacy_policy_text)
            ?: context.getString(R.string.str_pl_privacy_policy)
        if (privacyPolicy.isNullOrBlank()) {
            privacyPolicy = context.getString(R.string.str_pl_privacy_policy)
        }
        var protocol = typeArray?.getString(R.styleable.PnLoginWarnDialog_pn_user_agreement_text)
            ?: context.getString(R.string.str_pl_str_protocol)
        if (protocol.isNullOrBlank()) {
            protocol = context.getString(R.string.str_pl_str_protocol)
        }

        val bkPolicy = "《$privacyPolicy》"
        val bkProtocol = "《$protocol》"
        // The format string takes the title and both bracketed names. For example, Privacy becomes
        // 《Privacy》, nine characters long, so its span runs from its first index in the message to
        // that index plus nine.
        val dealText = context.getString(R.string.pl_str_login_dialog_info, titleName, bkProtocol, bkPolicy)
        val spanText = SpannableString(dealText)
        val policyStart = dealText.indexOf(bkPolicy)
        val protocolStart = dealText.indexOf(bkProtocol)
        val linkColor = typeArray?.getColor(
            R.styleable.PnLoginWarnDialog_pn_deal_text_url_area_color,
            ContextCompat.getColor(context, R.color.color_009EFF)
        ) ?: ContextCompat.getColor(context, R.color.color_009EFF)
        // Recycled only after the last read, the link color, because the array must not be read
        // once it is recycled.
        typeArray?.recycle()
        spanText.setSpan(
            PrivacyPolicySpan(linkColor, this, privacyPolicy),
            policyStart, policyStart + bkPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanText.setSpan(
            ProtocolLinkClickListener3(linkColor, this, Ref.ObjectRef<String>().apply { element = protocol }),
            protocolStart, protocolStart + bkProtocol.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // LinkMovementMethod lets the clickable spans react to taps, and the transparent highlight
        // keeps a tapped link from being painted over.
        binding.dealText.highlightColor = Color.TRANSPARENT
        binding.dealText.text = spanText
        binding.dealText.movementMethod = LinkMovementMethod.getInstance()

        // Kind 10 has no branch of its own in the dispatcher, so it falls to the fallback branch
        // that dismisses this dialog.
        binding.cancelButton.setOnClickListener(ViewClickDispatcher(this, 10))

        binding.confirmButton.setOnClickListener(ClickRouter(this, 11))
    }

    /**
     * Showing over a finishing or destroyed Activity is skipped, and a BadTokenException from the
     * window manager is caught, which leaves the dialog hidden.
     */
    override fun show() {
        val context = context
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                return
            }
        }
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}

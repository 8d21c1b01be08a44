// mConfirmDialogStyleRes is internal to the phone-login library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralvolio.translator

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import kotlin.jvm.internal.Ref

/**
 * A confirmation dialog whose texts, colours, sizes and button backgrounds can be overridden by
 * the style at PhoneLoginHelper.mConfirmDialogStyleRes. The cancel button only dismisses it. The
 * confirm button dismisses it and then runs onConfirm.
 */
class PrivacyConfirmDialog(context: Context, val onConfirm: () -> Unit) : Dialog(context, R.style.PnCustomDialog) {
    /**
     * The binding is inflated lazily, on first use by setContentView in onCreate.
     */
    private val binding: VerifyLoginBinding by lazy {VerifyLoginBinding.inflate(layoutInflater, null, false)}
    companion object{
        const val DEFAULT_ZERO = 0
    }
    
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false)

        setContentView(binding.root)

        // If the style cannot be read, typedArray is null and every read below yields null, so the
        // layout's own texts and colours stay.
        val typedArray = try {
            context.obtainStyledAttributes(PhoneLoginHelper.mConfirmDialogStyleRes, R.styleable.PnDialog)
        } catch (e: Exception) {
            null
        }

        // Text attributes override the layout only when present and not blank, and colour and
        // drawable attributes only when not null.
        val titleText = typedArray?.getString(R.styleable.PnDialog_pn_title_name)
        if (!titleText.isNullOrBlank()) {
            binding.titleText.text = titleText
        }

        val titleColorStateList =
            typedArray?.getColorStateList(R.styleable.PnDialog_pn_title_color)
        if (titleColorStateList != null) {
            binding.titleText.setTextColor(titleColorStateList)
        }

        val protocolColorStateList =
            typedArray?.getColorStateList(R.styleable.PnDialog_pn_deal_text_custom_color)
        if (protocolColorStateList != null) {
            binding.protocolText.setTextColor(protocolColorStateList)
        }

        // getDimension falls back to 14dp when the attribute is missing, so with a readable style
        // the size is always set. The value is already in pixels, hence COMPLEX_UNIT_PX.
        val protocolTextSize = typedArray?.getDimension(
            R.styleable.PnDialog_pn_deal_text_size,
            UiUtils.dpToPx(14f).toFloat()
        )
        if (protocolTextSize != null) {
            binding.protocolText.setTextSize(TypedValue.COMPLEX_UNIT_PX, protocolTextSize)
        }

        val cancelBtnText =
            typedArray?.getString(R.styleable.PnDialog_pn_button_cancel_text)
        if (!cancelBtnText.isNullOrBlank()) {
            binding.cancelButton.text = cancelBtnText
        }

        val cancelTextSize = typedArray?.getDimension(
            R.styleable.PnDialog_pn_button_cancel_text_size,
            UiUtils.dpToPx(16f).toFloat()
        )
        if (cancelTextSize != null) {
            binding.cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, cancelTextSize)
        }

        val cancelTextColorStateList =
            typedArray?.getColorStateList(R.styleable.PnDialog_pn_button_cancel_text_color)
        if (cancelTextColorStateList != null) {
            binding.cancelButton.setTextColor(cancelTextColorStateList)
        }

        val cancelBtnBg =
            typedArray?.getDrawable(R.styleable.PnDialog_pn_button_cancel_bg)
        if (cancelBtnBg != null) {
            binding.cancelButton.background = cancelBtnBg
        }

        val confirmBtnText =
            typedArray?.getString(R.styleable.PnDialog_pn_button_confirm_text)
        if (!confirmBtnText.isNullOrBlank()) {
            binding.confirmButton.text = confirmBtnText
        }

        val confirmTextSize = typedArray?.getDimension(
            R.styleable.PnDialog_pn_button_confirm_text_size,
            UiUtils.dpToPx(16f).toFloat()
        )
        if (confirmTextSize != null) {
            binding.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, confirmTextSize)
        }

        val confirmTextColorStateList =
            typedArray?.getColorStateList(R.styleable.PnDialog_pn_button_confirm_text_color)
        if (confirmTextColorStateList != null) {
            binding.confirmButton.setTextColor(confirmTextColorStateList)
        }

        val confirmBtnBg =
            typedArray?.getDrawable(R.styleable.PnDialog_pn_button_confirm_bg)
        if (confirmBtnBg != null) {
            binding.confirmButton.background = confirmBtnBg
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        // The dialog is dismissed before onConfirm runs, so the callback sees it already closed.
        binding.confirmButton.setOnClickListener {
            dismiss()
            onConfirm()
        }

        // Any failure while building the agreement text is swallowed, and the dialog keeps the
        // layout's protocol text.
        try {
            applyAgreementText(typedArray)
        } catch (e: Exception) {
            // ignore
        }

        // Recycling must come after applyAgreementText, because that method still reads from this
        // array.
        typedArray?.recycle()
    }

    /**
     * Fills protocolText with a formatted sentence that embeds the privacy and agreement names as
     * two clickable spans.
     */
    private fun applyAgreementText(typedArray: TypedArray?) {
        // A missing or blank name falls back to the library's string resource. The same holds for
        // the agreement name below.
        var privacy = typedArray?.getString(R.styleable.PnDialog_pn_privacy_policy_text)
        if (privacy.isNullOrBlank()) {
            privacy = context.getString(R.string.str_pl_privacy_policy)
        }
        val privacyUrl = typedArray?.getString(R.styleable.PnDialog_pn_privacy_policy_url)
        val protocolUrl = typedArray?.getString(R.styleable.PnDialog_pn_user_agreement_url)

        var protocol = typedArray?.getString(R.styleable.PnDialog_pn_user_agreement_text)
        if (protocol.isNullOrBlank()) {
            protocol = context.getString(R.string.str_pl_str_protocol)
        }

        // The colour falls back to color_2782FF in both cases: through getColor's default when the
        // attribute is absent, and through the elvis when there is no typedArray.
        val clickSpanColor = typedArray?.getColor(
            R.styleable.PnDialog_pn_deal_text_url_area_color,
            ContextCompat.getColor(context, R.color.color_2782FF)
        )
            ?: ContextCompat.getColor(context, R.color.color_2782FF)

        val displayPrivacy = StringBuilderUtils.appendWithChar(StringBuilder("《"), privacy, '》')
        val displayProtocol = StringBuilderUtils.appendWithChar(StringBuilder("《"), protocol, '》')

        val fullText = context.getString(
            R.string.str_pl_code_verify_user_info,
            displayPrivacy,
            displayProtocol
        )

        val spannable = SpannableString(fullText)
        // Each span starts at the first occurrence of its display string in the formatted text. If
        // that string is not found, indexOf gives -1, setSpan throws, and the catch in onCreate
        // absorbs it.
        val privacyStart = fullText.indexOf(displayPrivacy)
        val protocolStart = fullText.indexOf(displayProtocol)

        // The names are handed to the span listeners inside Ref.ObjectRef holders.
        val privacyRef = Ref.ObjectRef<String>()
        privacyRef.element = privacy
        val protocolRef = Ref.ObjectRef<String>()
        protocolRef.element = protocol

        // Each listener gets the link colour, this dialog and the holder for its name.
        val privacySpan = ProtocolLinkClickListener(clickSpanColor, this, privacyRef)
        val protocolSpan = AgreementLinkClickListener(clickSpanColor, this, protocolRef)

        spannable.setSpan(
            privacySpan,
            privacyStart,
            privacyStart + displayPrivacy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            protocolSpan,
            protocolStart,
            protocolStart + displayProtocol.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.protocolText.text = spannable
        // LinkMovementMethod lets taps reach the spans, and the transparent highlight hides the
        // tap background.
        binding.protocolText.movementMethod = LinkMovementMethod.getInstance()
        binding.protocolText.highlightColor = Color.TRANSPARENT
    }

    /**
     * Showing is skipped when the owning Activity is finishing or destroyed. A BadTokenException
     * from a window that has gone is swallowed, so the dialog simply does not appear.
     */
    override fun show() {
        val activity = context
        if (activity is Activity) {
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
        }
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            // ignore
        }
    }
}

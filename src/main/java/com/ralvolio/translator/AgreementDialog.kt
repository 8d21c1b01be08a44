/*
 * Builds a confirm-or-dismiss dialog whose body text carries two bracketed, tappable titles, one
 * handled by WebPageClickListener and one by AgreementClickListener. The two buttons are wrapped
 * in ThrottledClickAction with 1000. The override of show() keeps the dialog from opening over a
 * dead activity window.
 */
package com.ralvolio.translator

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralvolio.translator.login.WxLoginActivity

class AgreementDialog(context: WxLoginActivity) : Dialog(context, R.style.DialogTheme) {

    var binding: TextViewsBinding? = null

    var dismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.dialog_wx_login_layout, null)
        binding = DataBindingUtil.bind(view)
        // If binding fails, the raw inflated view is still used as content, but the later binding
        // calls then do nothing.
        setContentView(binding?.root ?: view)
        // Touching outside the dialog does not close it, so only the buttons end it.
        setCanceledOnTouchOutside(false)

        val protocol = "《${context.getString(R.string.putting)}》"
        val privacy = "《${context.getString(R.string.phone_number_message)}》"
        // The format string gets the privacy title first and the protocol title second.
        val contentText = context.getString(R.string.phone_number_detail_info, privacy, protocol)

        val ssb = SpannableString(contentText)
        // Each span starts at the first place its bracketed title occurs in the formatted text.
        val protocolStart = contentText.indexOf(protocol)
        val privacyStart = contentText.indexOf(privacy)
        ssb.setSpan(WebPageClickListener(this), protocolStart, protocolStart + protocol.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(AgreementClickListener(this), privacyStart, privacyStart + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // A transparent highlight means a tapped title shows no coloured background.
        binding?.thirdText?.highlightColor = ContextCompat.getColor(context, R.color.transparent)
        binding?.thirdText?.text = ssb
        // LinkMovementMethod sends taps on the text to the spans set above.
        binding?.thirdText?.movementMethod = LinkMovementMethod.getInstance()

        binding?.secondText?.setOnClickListener(
            ThrottledClickAction(1000, DismissClickHandler(this))
        )
        binding?.firstText?.setOnClickListener(
            ThrottledClickAction(1000, DialogConfirmClickListener(this))
        )
    }

    override fun show() {
        val activity = context
        if (activity is Activity) {
            // A finishing or destroyed activity can no longer host a window, so the dialog stays
            // hidden.
            if (activity.isFinishing || activity.isDestroyed) return
        }
        try {
            // A BadTokenException is caught, so a stale window token never crashes the caller.
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            // The window token is no longer valid; the dialog is simply not shown
        }
    }
}

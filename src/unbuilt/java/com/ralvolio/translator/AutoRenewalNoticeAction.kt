/*
 * Callback bound to a dialog. For type 0 it fills the bottom renewal notice of an
 * AutoRenewalNoticeDialogHolder with two tappable agreement titles; for any other type it
 * dismisses the dialog. When type is 0, p1 must be the price String. The message is formatted from
 * the price, the renewal period and both bracketed titles. Each title is then found with indexOf
 * and given its own click span, and the TextView receives LinkMovementMethod so the spans get
 * taps.
 */
package com.ralvolio.translator

import android.app.Dialog
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import com.base.subscribe.R
import com.base.subscribe.module.product.dialog.AutoRenewalNoticeDialog

class AutoRenewalNoticeAction(private val dialog: Dialog, private val type: Int) :
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (type) {
             0 -> {
                val price = p1 as String

                // Type 0 needs the dialog to be an AutoRenewalNoticeDialogHolder; any other class
                // throws ClassCastException here.
                val rh = dialog as AutoRenewalNoticeDialogHolder

                //协议
                val protocolService = "《${
                    rh.getString2(R.string.string_protocol_vip_service)
                }》"
                val protocolAuto = "《${
                    rh.getString2(R.string.string_protocol_renewal)
                }》"
                val messageBottom = rh.context.getString(
                    R.string.str_member_notice_bottom,
                    price,
                    rh.product.renewalPeriod,
                    protocolService,
                    protocolAuto,
                )
                val spannable: SpannableString =
                    SpannableHelper.create(messageBottom, "getString(...)", messageBottom)
                // Span ranges come from each title's position in the formatted text; for example,
                // a title of length 8 found at index 40 covers 40 up to 48.
                val protocolAutoIndex: Int =
                    messageBottom.indexOf(protocolAuto, 0)
                val protocolServiceIndex = messageBottom.indexOf(protocolService, 0)
                val linkColor: Int = rh.linkColor
                val protocolListener =
                    LinkClickListener(rh, linkColor)
                val startAutoIndex = protocolAutoIndex
                val endAutoIndex = startAutoIndex + protocolAuto.length
                // The renewal title gets a LinkSpanClickListener with argument 1, while the
                // service title uses the shared LinkClickListener.
                spannable.setSpan(
                    LinkSpanClickListener(
                        linkColor, 1, rh
                    ),
                    startAutoIndex, endAutoIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val startPartnerIndex = protocolServiceIndex
                val endPartnerIndex = startPartnerIndex + protocolService.length
                spannable.setSpan(
                    protocolListener,
                    startPartnerIndex,
                    endPartnerIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // A transparent highlight keeps the TextView from flashing a colored background
                // while a link is pressed.
                rh.binding.tvNoticeBottom.highlightColor =
                    ContextCompat.getColor(rh.context, R.color.transparent)
                rh.binding.tvNoticeBottom.text = spannable
                // Without LinkMovementMethod the click spans would be drawn but would never
                // receive taps.
                rh.binding.tvNoticeBottom.movementMethod = LinkMovementMethod.getInstance()
                 }
             else -> {
                (dialog as AutoRenewalNoticeDialog)
                    .dismiss()
            }
        }
    }



}

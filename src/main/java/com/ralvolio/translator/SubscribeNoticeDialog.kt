/*
 * Shows a subscription notice. Each time the dialog starts, it formats the notice text from the
 * product's price and renewal period and turns the two bracketed agreement titles in it into click
 * spans. Confirm closes the dialog and then runs dismissAction; cancel only closes it.
 */
package com.ralvolio.translator

import android.app.Activity
import android.app.Dialog
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import java.math.BigDecimal
import java.math.RoundingMode

class SubscribeNoticeDialog : Dialog {

    val product: ProductEntity

    /**
     * When this is null, confirm only closes the dialog.
     */
    var dismissAction: (() -> Unit)? = null

    val tipText = ""

    val renewalText = ""

    constructor(context: Activity, product: ProductEntity) : super(context, R.style.SubDialogStyle) {
        this.product = product
    }

    /**
     * Runs on every show, so the spans and listeners are rebuilt each time.
     */
    override fun onStart() {
        super.onStart()
        val tipView: TextView? = this.findViewById(R.id.sub_renewal_notice)
        val confirmView = findViewById<View>(R.id.sub_confirm)
        val cancelView = findViewById<View>(R.id.sub_cancel)

        // The price is held in hundredths and cut to two decimals without rounding up, so 1999
        // becomes 19.99.
        val money = BigDecimal(product.sku.subscribePrice).divide(BigDecimal(100), 2, RoundingMode.DOWN)
        // A days value of -1 or 0 leaves the renewal-period slot in the text empty.
        val renewalPeriod = if (product.sku.days != -1 && product.sku.days != 0) {
            product.renewalPeriod
        } else {
            ""
        }

        var protocolThree = context.getString(R.string.string_protocol_vip_service)
        // The brackets are added before formatting, so the exact same bracketed text can be found
        // in the result.
        protocolThree = "《$protocolThree》"

        var protocolFour = context.getString(R.string.string_protocol_renewal)
        protocolFour = "《$protocolFour》"

        // 定义富文本内容
        val str = context.getString(R.string.str_member_notice_bottom, money, renewalPeriod, protocolThree, protocolFour)
        val spannableString = SpannableString(str)

        // The format string must contain both titles: if one is missing, indexOf gives -1 and
        // setSpan throws.
        val clickableStart4 = str.indexOf(protocolFour, 0)
        val clickableStart3 = str.indexOf(protocolThree, 0)
        val protocolService = ProtocolClickListener3(this, 0)
        val protocolRenewal = ContextMenuClickHandler(this)

        // 设置富文本
        spannableString.setSpan(protocolRenewal, clickableStart4, clickableStart4 + protocolFour.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(protocolService, clickableStart3, clickableStart3 + protocolThree.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 点击 Span 时不显示高亮背景
        tipView?.highlightColor = ContextCompat.getColor(context, R.color.transparent)
        // SpannableText赋值给textview
        tipView?.text = spannableString
        // 使 Span 可点击
        tipView?.movementMethod = LinkMovementMethod.getInstance()

        // Confirm closes the notice and runs dismissAction; cancel only closes it.
        confirmView?.setOnClickListener {
            dismiss()
            dismissAction?.invoke()
        }
        cancelView?.setOnClickListener { dismiss() }
    }
}

package com.ralvolio.translator

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity

/**
 * The member notice shown before a product is paid (com.base.subscribe's dialog_member_notice):
 * the close icon closes it, the pay button closes it and runs onGoPay.
 */
class AutoRenewalNoticeDialogHolder(
    context: Context,
    val product: ProductEntity,
    private val onGoPay: () -> Unit,
) : Dialog(context, R.style.AppDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_member_notice)
        requireViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        requireViewById<View>(R.id.tvGoPay).setOnClickListener {
            dismiss()
            onGoPay()
        }
    }
}

/*
 * Clickable span that opens the dialog's serviceUrl through WebNavigator, passing the
 * string_protocol_vip_service text. Nothing happens when the dialog has no context.
 */
package com.ralvolio.translator

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

/**
 * 继续开通服务协议文案
 */
class VipExitClickListener(private val dialog: VipExitDetainmentDialog, linkColor: Int) :
    ColoredClickableSpan(linkColor) {

    override fun onClick(widget: View) {
        dialog.context?.let {
            WebNavigator.open(
                it,
                dialog.serviceUrl,
                it.getString(R.string.string_protocol_vip_service)
            )
        }
    }

}

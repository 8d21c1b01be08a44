package com.ralvolio.translator

import android.app.Dialog
import android.view.View
import com.base.subscribe.R

/**
 * Click listeners for protocol links
 */
internal class ProtocolClickListener3(
    private val dialog: Dialog,
    private val clickType: Int
) : ColoredClickableSpan() {

    /**
     * clickType 0 expects a SubscribeNoticeDialog, and any other value a LoginAlertDialog.
     */
    override fun onClick(widget: View) {
        when (clickType) {
            0 -> {
                val subscribeDialog = dialog as SubscribeNoticeDialog
                val protocolUrl = subscribeDialog.protocolUrl
                val title = subscribeDialog.context.getString(R.string.string_protocol_vip_service)

                // A blank link opens nothing in this branch. The login branch opens its URL
                // without this check.
                if (!protocolUrl.isBlank()) {
                    val context = subscribeDialog.context
                    WebNavigator.open(context, protocolUrl, title)
                }
            }
            else -> {
                val alertDialog = dialog as LoginAlertDialog
                val context = alertDialog.context
                val url = alertDialog.protocolUrl
                val title = alertDialog.context.getString(R.string.str_user_protocol)
                WebNavigator.open(context, url, title)
            }
        }
    }
}

/*
 * Opens an agreement page in the in-app web screen when a clickable span in a dialog is tapped.
 * clickType decides how the dialog is read: 0 expects a SubscribeNoticeDialog, and any other value
 * expects a LoginAlertDialog. A mismatched pair throws ClassCastException on click.
 */
package com.ralvolio.translator

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.base.subscribe.R
import com.ralvolio.translator.module.setting.WebClientActivity

/**
 * Click listeners for protocol links
 */
internal class ProtocolClickListener3(
    private val dialog: Dialog,
    private val clickType: Int
) : ColoredClickableSpan() {

    override fun onClick(widget: View) {
        when (clickType) {
            0 -> {
                val subscribeDialog = dialog as SubscribeNoticeDialog
                val protocolUrl = subscribeDialog.context.getString(com.ralvolio.translator.R.string.ssfyj_app_ts_vip_agreement_url)
                val title = subscribeDialog.context.getString(R.string.string_protocol_vip_service)

                // A blank agreement URL from resources means no page is opened; the login branch
                // below has no such check.
                if (!protocolUrl.isBlank()) {
                    val context = subscribeDialog.context
                    openPage(context, protocolUrl, title)
                }
            }
            else -> {
                val alertDialog = dialog as LoginAlertDialog
                val context = alertDialog.context
                val url = alertDialog.protocolUrl
                val title = alertDialog.context.getString(R.string.str_user_protocol)
                openPage(context, url, title)
            }
        }
    }

    private fun openPage(context: Context, url: String, title: String) {
        // The web screen receives the address and heading under the keys url and title.
        WebClientActivity.Launcher.start(context, Bundle().apply {
            putString("url", url)
            putString("title", title)
        })
    }
}

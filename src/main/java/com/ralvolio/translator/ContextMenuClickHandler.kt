/*
 * Clickable span for subscription agreement links that opens the web page screen with an agreement
 * title and URL. Which constructor built it decides where the link comes from.
 */
package com.ralvolio.translator

import android.view.View
import androidx.core.os.bundleOf
import com.base.subscribe.R
import com.ralvolio.translator.module.setting.WebClientActivity

// 订阅相关协议链接的点击处理
class ContextMenuClickHandler : ColoredClickableSpan {

    /**
     * 0 for the product fragment and 1 for the notice dialog. onClick casts source back by this
     * value, so the two must always be set together.
     */
    val type: Int
    /**
     * Holds the fragment or the dialog, since both of them implement this listener type.
     */
    val source: View.OnCreateContextMenuListener

    // Type 0: VIP 服务协议 (SingleProductFragment)
    constructor(fragment: SingleProductFragment) : super(null) {
        type = 0
        source = fragment
    }

    // Type 1: 续费协议 (SubscribeNoticeDialog)
    constructor(dialog: SubscribeNoticeDialog) : super() {
        type = 1
        source = dialog
    }

    override fun onClick(widget: View) {
        when (type) {
            0 -> {
                val fragment = source as SingleProductFragment
                val context = fragment.context
                // A fragment with no context does nothing on click. Its agreementUrl is passed on
                // without a blank check.
                if (context != null) {
                    val url = fragment.agreementUrl
                    val title = context.getString(R.string.string_protocol_vip_service)
                    WebClientActivity.Launcher.start(context, bundleOf("title" to title, "url" to url))
                }
            }

            else -> {
                val dialog = source as SubscribeNoticeDialog
                val url = dialog.tipText
                val title = dialog.context.getString(R.string.string_protocol_renewal)
                // A blank tipText means the click opens nothing, even though the title has already
                // been read.
                if (url.isNotBlank()) {
                    val context = dialog.context
                    WebClientActivity.Launcher.start(context, bundleOf("title" to title, "url" to url))
                }
            }
        }
    }
}

/*
 * Clickable span that opens the host dialog's VIP service protocol URL in a web page, titled with
 * the string_protocol_vip_service text.
 */
package com.ralvolio.translator

import android.view.View
import com.base.subscribe.R

/** Click handler for the VIP service protocol span. */
class ProtocolClickListener5(
    private val host: ProtocolDialog2,
    textColor: Int
) : ColoredClickableSpan(textColor) {

    override fun onClick(view: View) {
        val url = host.vipServiceProtocol
        val title = host.getString2(R.string.string_protocol_vip_service)
        WebPageLauncher.open(host.context, url, title)
    }
}

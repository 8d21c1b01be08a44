/*
 * Colored clickable span that opens a web page through WebNavigator; kind chooses which page is
 * opened and what type target must be.
 */
package com.ralvolio.translator

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.web.WebClientActivity

class LinkSpanClickListener(
    textColor: Int,
    private val kind: Int,
    private val target: Any,
) : ColoredClickableSpan(textColor) {
    /**
     * With kind 0, target must be an ALiLoginActivity, and its protocol URL opens under the
     * user-protocol title. Any other kind expects a ProtocolDialog and opens its renewal protocol.
     * A target of the wrong type fails the cast with ClassCastException.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as ALiLoginActivity
                WebNavigator.open(
                    activity,
                    activity.protocolUrl,
                    activity.getString(R.string.str_user_protocol),
                )
            }

            else -> {
                val dialog = target as ProtocolDialog
                val url = dialog.vipRenewalProtocol
                val title = dialog.getStringById(R.string.string_protocol_renewal)
                val flag = WebClientActivity.DEFAULT_FLAG
                WebNavigator.open(dialog.getContext(), url, title)
            }
        }
    }
}

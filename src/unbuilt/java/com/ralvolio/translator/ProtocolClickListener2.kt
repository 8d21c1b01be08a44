/*
 * Link span that opens the fragment's renewal URL under the renewal-protocol title; a click while
 * the fragment has no context does nothing.
 */
package com.ralvolio.translator

import android.view.View
import com.base.subscribe.R

class ProtocolClickListener2(
    private val dialog: SingleProductFragment
) : ColoredClickableSpan(null) {
    override fun onClick(view: View) {
        val context = dialog.context ?: return
        WebPageLauncher.open(
            context,
            dialog.renewalUrl,
            context.getString(R.string.string_protocol_renewal)
        )
    }
}

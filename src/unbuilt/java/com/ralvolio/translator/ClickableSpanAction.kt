/*
 * Makes a span of text open the auto-renewal notice dialog when tapped.
 */
package com.ralvolio.translator

import android.view.View
import android.text.style.ClickableSpan
import com.base.subscribe.module.product.dialog.AutoRenewalNoticeDialog

class ClickableSpanAction(private val fragment: MultProductFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        val context = fragment.context
        if (context != null) {
            // The dialog is built once, themed with the fragment's themeStyle, and cached on the
            // fragment so later taps reuse it; a fragment without a context does nothing.
            if (fragment.renewalDialog == null) {
                fragment.renewalDialog = AutoRenewalNoticeDialog(context).apply {
                    setThemeStyle(fragment.themeStyle)
                }
            }
            val dialog = fragment.renewalDialog
            dialog?.show()
        }
    }
}

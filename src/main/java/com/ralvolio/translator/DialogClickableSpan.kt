/*
 * Clickable span that, on tap, shows a SubInfoDialog using the tapped view's context.
 */
package com.ralvolio.translator

import android.text.style.ClickableSpan
import android.view.View

/**
 * 点击后弹出说明弹窗
 */
class DialogClickableSpan: ClickableSpan() {
    override fun onClick(widget: View) {
        SubInfoDialog(widget.context).show()
    }
}

/*
 * Closes the exit-retention dialog, then tells its callback that close was clicked, if a callback
 * is set.
 */
package com.ralvolio.translator

import android.view.View
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

class VipExitCloseListener(val dialog: VipExitDetainmentDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
        dialog.callback?.clickClose()
    }
}

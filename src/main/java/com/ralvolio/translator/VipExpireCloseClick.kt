/*
 * Dismisses the dialog, then reports clickClose to its callback if one is set.
 */
package com.ralvolio.translator

import android.view.View
import com.base.subscribe.module.product.dialog.VipExpireDialog

class VipExpireCloseClick(
    private val dialog: VipExpireDialog
) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.dismiss()
        dialog.callback?.clickClose()
    }
}

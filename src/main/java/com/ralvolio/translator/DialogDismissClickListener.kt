/*
 * Dismisses the dialog on click, then invokes its onDismissCallback when one is set.
 */
package com.ralvolio.translator

import android.view.View

class DialogDismissClickListener(private val dialog: VipBuySuccessDialog) : Function1<View, Unit> {
    override fun invoke(it: View) {
        dialog.dismiss()
        dialog.onDismissCallback?.invoke()
    }
}

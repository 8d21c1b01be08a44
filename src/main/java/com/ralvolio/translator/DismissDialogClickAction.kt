/*
 * On a click, calls the listener's onDismissed if one is set, then dismisses the given dialog.
 */
package com.ralvolio.translator

import android.app.Dialog
import android.view.View

class DismissDialogClickAction(
    val callbackHolder: VipAgreementDialog,
    val dialog: Dialog
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        callbackHolder.listener?.onDismissed()
        dialog.dismiss()
    }
}

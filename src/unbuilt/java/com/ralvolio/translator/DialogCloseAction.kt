/*
 * On click, runs the dialog's retry action if one is set, then dismisses the dialog.
 */
package com.ralvolio.translator

import android.view.View

class DialogCloseAction(val dialog: NetErrorDialog) : Function1<View, Unit> {

   override fun invoke(v: View) {
       dialog.retryAction?.invoke()
       dialog.dismiss()
    }
}

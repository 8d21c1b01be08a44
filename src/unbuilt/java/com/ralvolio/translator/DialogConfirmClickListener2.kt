/*
 * Confirm click handler that runs the dialog's confirm callback, if one is set, and then dismisses
 * the dialog.
 */
package com.ralvolio.translator

import android.view.View

class DialogConfirmClickListener2(private val dialog: LanguageDialogBase) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.confirmCallback?.invoke()
        dialog.dismiss()
    }
}

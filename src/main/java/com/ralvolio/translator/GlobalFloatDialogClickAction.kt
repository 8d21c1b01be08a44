/*
 * Runs the dialog's pendingRequest, if one is set, on any click, ignoring the clicked view.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.floatwindow.GlobalFloatTranslateDialog

class GlobalFloatDialogClickAction(val dialog: GlobalFloatTranslateDialog) :
    Function1<View, Unit> {
    override fun invoke(v: View) {
        dialog.pendingRequest?.run()
    }
}

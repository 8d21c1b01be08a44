/*
 * Click callback, usable as a function, that dismisses the given agreement dialog.
 */
package com.ralvolio.translator

import android.view.View

// 关闭弹窗
class DismissClickHandler(val dialog: AgreementDialog) :
    (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
    }
}

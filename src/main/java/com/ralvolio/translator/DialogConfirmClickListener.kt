/*
 * Invokes the optional dismiss callback, skipped when null, before calling dismiss() on the
 * dialog.
 */
package com.ralvolio.translator

import android.view.View

/** 点击后执行回调并关闭对话框 */
class DialogConfirmClickListener(private val dialog: AgreementDialog) :
    (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismissCallback?.invoke()
        dialog.dismiss()
    }
}

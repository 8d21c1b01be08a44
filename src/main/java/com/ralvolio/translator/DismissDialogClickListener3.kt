/*
 * Click handler that runs the dialog's optional dismiss callback first, then closes the dialog.
 */
package com.ralvolio.translator

import android.view.View

// 关闭弹窗的默认点击事件
class DismissDialogClickListener3(private val dialog: BaseDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismissListener?.invoke()
        dialog.dismiss()
    }
}

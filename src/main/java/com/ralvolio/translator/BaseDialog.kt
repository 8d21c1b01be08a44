package com.ralvolio.translator

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

/**
 * The "could not load, retry" dialog (net_retry_dialog_layout). Its button runs dismissListener,
 * then closes the dialog.
 */
open class BaseDialog(context: Context, val dismissListener: (() -> Unit)?) : Dialog(context, R.style.DialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.net_retry_dialog_layout)
        ViewClickBinder.bind(requireViewById<View>(R.id.net_retry_button)) {
            dismissListener?.invoke()
            dismiss()
        }
    }
}

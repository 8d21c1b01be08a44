package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.floatwindow.GlobalFloatTranslateDialog

/**
 * A tap on the dialog's backdrop, outside its card, closes the dialog.
 */
class DialogTouchListener(private val dialog: GlobalFloatTranslateDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.onClose?.invoke()
    }
}

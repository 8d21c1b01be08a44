/*
 * Wraps removing a floating translate dialog from the service's window manager as a no-argument
 * function, and does nothing when that window manager is null.
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.floatwindow.FloatButtonService
import com.ralvolio.translator.module.floatwindow.GlobalFloatTranslateDialog

class FloatDialogRemover(
    private val service: FloatButtonService,
    private val dialog: GlobalFloatTranslateDialog
) : () -> Unit {
    override fun invoke() {
        service.windowManager?.removeView(dialog)
    }
}

package com.ralvolio.translator

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.WindowManager

/**
 * Base of the library dialogs: show() is skipped over a finishing or destroyed activity, and a
 * BadTokenException (the host window is gone) leaves the dialog unshown.
 */
open class AppDialogBase(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    override fun show() {
        val host = context
        if (host is Activity && (host.isFinishing || host.isDestroyed)) return
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
        }
    }
}

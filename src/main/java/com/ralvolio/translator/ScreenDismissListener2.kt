/*
 * When the dialog is dismissed, re-enables the screen translation activity's root view; nothing
 * happens if the binding is null.
 */
package com.ralvolio.translator

import android.content.DialogInterface
import com.ralvolio.translator.module.screen.ScreenTranslationActivity

class ScreenDismissListener2(private val activity: ScreenTranslationActivity) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        val binding = activity.binding
        val root = binding?.root
        root?.isEnabled = true  // 恢复点击
    }
}

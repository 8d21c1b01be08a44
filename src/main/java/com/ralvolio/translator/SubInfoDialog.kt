/*
 * Full-width, wrap-content-height dialog whose confirm button dismisses it. Its show() returns
 * early when the host activity is finishing or destroyed and swallows a BadTokenException, so
 * showing from a stale window context does nothing instead of crashing.
 */
package com.ralvolio.translator

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView

class SubInfoDialog(context: Context) : Dialog(context, R.style.floatDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_auto_sub_info_layout)

        // Neither an outside touch nor the back key closes it, so the confirm button's dismiss is
        // the way out provided here.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT

        window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        val confirmTv = requireViewById<AppCompatTextView>(R.id.auto_sub_info_dialog_bt)
        ViewClickBinder.bind(confirmTv) {
            dismiss()
        }
    }

    override fun show() {
        context.let { context ->
            if (context is Activity) {
                // Only an Activity context is checked; any other context goes straight to the
                // guarded show.
                if (context.isFinishing || context.isDestroyed) {
                    return
                }
            }
        }
        // 防止指定Id badToken 异常
        try {
            super.show()
        } catch (_: WindowManager.BadTokenException) {

        }
    }
}

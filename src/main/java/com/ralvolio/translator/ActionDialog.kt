/*
 * Non-cancellable dialog that inflates a fixed layout, hands its cancel and close views to click
 * listeners built around this dialog, and refuses to show over a finishing or destroyed activity.
 */
package com.ralvolio.translator

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager

class ActionDialog(private val ctx: Context, onCancel: LaunchOnCreateAction) : Dialog(ctx, 2131886481) {

    val onCancel: () -> Unit = onCancel

    companion object {
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492968)
        // Neither the back key nor a touch outside dismisses it, so the two views wired below are
        // the dialog's own way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The !! throws NullPointerException if the inflated layout lacks this id.
        findViewById<View>(com.tools.pay.huawei.R.id.cancel)!!.setOnClickListener(MenuClickListener(this, 5))
        findViewById<View>(com.tools.pay.huawei.R.id.close)!!.setOnClickListener(ClickDispatchListener(this, 6))
    }

    override fun show() {
        val dialogContext = ctx
        // Skip when the host activity is finishing or already destroyed
        if (dialogContext is Activity) {
            val activity: Activity = dialogContext
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
        }
        // Even after the activity check the window token can be invalid; BadTokenException is
        // swallowed, so show() then does nothing.
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            // suppress
        }
    }
}

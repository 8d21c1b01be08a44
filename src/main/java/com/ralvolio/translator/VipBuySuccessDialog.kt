/*
 * DialogFragment that shows the purchase-success layout centered at full screen width, over a
 * dimmed background and with a custom animation. onCreate sets the style before the dialog is
 * built. onCreateDialog inflates the content and wires its button to dismiss. onDismiss forwards
 * to the optional callback, so every way of closing the dialog (the button, back, or an outside
 * touch) reaches it.
 */
package com.ralvolio.translator

import android.app.Dialog
import android.graphics.Color
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment

class VipBuySuccessDialog : DialogFragment() {

    companion object {
        const val FLAG_NONE = 0
    }

    /**
     * The host sets this before showing the dialog; when it is null, dismissal notifies nobody.
     */
    var onDismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(FLAG_NONE, R.style.alert_dialog_theme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog != null) {
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setContentView(R.layout.dialog_forever_vip_buy_sunccess_layout)
            val btnViewVip = dialog.requireViewById<AppCompatTextView>(R.id.forever_vip_buy_success_bt)
            ViewClickBinder.bind(btnViewVip) { dismiss() }
            val window = dialog.window
            window?.setDimAmount(0.6f)
            window?.setGravity(Gravity.CENTER)
            window?.setStatusBarColor(Color.TRANSPARENT)
            // The 100dp bottom padding lifts the centered content above the true center of the
            // screen.
            window?.decorView?.setPadding(0, 0, 0, DensityUtils.dpToPx(100f))
            // The attributes are assigned back to the window so that the new width and height take
            // effect.
            val lp = window?.attributes
            lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window?.attributes = lp
            window?.setWindowAnimations(R.style.VipBuySuccessDialogAnimation)
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
}

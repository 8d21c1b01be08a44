package com.ralvolio.translator

import android.view.View

class DismissOnClickAction(private val arg: AutoRenewalVipBuySuccessDialog2) : (View) -> Unit {
    public final override fun invoke(view: View) {
        // The dialog is dismissed first, then the optional onConfirm callback runs.
        arg.dismiss()
        arg.onConfirm?.invoke()
    }
}

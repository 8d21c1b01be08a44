/*
 * Click handler that dismisses the given VIP agreement dialog, whatever view was clicked.
 */
package com.ralvolio.translator

import android.view.View

class DialogDismissClickListener2(private val dialog: VipAgreementDialog): (View)->Unit {
    override fun invoke(p1: View) {
        dialog.dismiss()
    }
}

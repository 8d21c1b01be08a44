/*
 * Click handler function that only dismisses the given dialog.
 */
package com.ralvolio.translator

import android.view.View

class DismissDialogClickListener2(private val dialog: PhoneOnlineDialog) : Function1<View, Unit> {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}

/*
 * Click action that dismisses the dialog it was built with.
 */
package com.ralvolio.translator

import android.view.View

class DialogDismissClick(val dialog: BaseDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.dismiss()
    }
}

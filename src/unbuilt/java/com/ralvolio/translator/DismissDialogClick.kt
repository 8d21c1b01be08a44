/*
 * Click handler that dismisses the held NetErrorDialog when the bound view is clicked.
 */
package com.ralvolio.translator

import android.view.View

/**
 * dismiss the dialog
 */
class DismissDialogClick(private val dialog: NetErrorDialog) : (View) -> Unit {

    override fun invoke(it: View) {
        dialog.dismiss()
    }

}

/*
 * A click handler that dismisses the given dialog on each tap.
 */
package com.ralvolio.translator

import android.view.View

class DismissOnClick(private val dialog: DismissibleDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}

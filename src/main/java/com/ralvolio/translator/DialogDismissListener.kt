/*
 * Click handler that dismisses the given language dialog, whichever view was clicked.
 */
package com.ralvolio.translator

import android.view.View

internal class DialogDismissListener(
    private val dialog: LanguageSelectedDialog
) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
    }
}

/*
 * Click handler that dismisses the given language choice dialog on any view click.
 */
package com.ralvolio.translator

import android.view.View

class DismissDialogClickListener(private val dialog: SimLangChoiceDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}

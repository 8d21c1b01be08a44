/*
 * Clears the dialog's input field on click; a null binding makes it a no-op.
 */
package com.ralvolio.translator

import android.view.View

class ClearTextClickHandler(private val owner: LanguageSelectedDialog) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        owner.binding?.inputEditText?.setText("")
    }
}

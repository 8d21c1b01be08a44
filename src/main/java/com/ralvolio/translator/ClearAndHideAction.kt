/*
 * Click handler that hides the keyboard, empties and unfocuses the dialog's input field, then
 * hides the clicked view. If the binding is null, the field steps are skipped.
 */
package com.ralvolio.translator

import android.view.View

class ClearAndHideAction(val simLangChoice: SimLangChoiceDialogFragment) :
    (View) -> Unit {
    override fun invoke(self: View) {
        KeyboardUtils.hideKeyboard(self)
        simLangChoice.binding?.inputEditText?.setText("")
        simLangChoice.binding?.inputEditText?.clearFocus()
        self.visibility = View.GONE
    }
}

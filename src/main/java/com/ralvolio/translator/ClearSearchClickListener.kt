/*
 * Clear button for the language search. It hides the keyboard, empties and unfocuses the input,
 * then hides the button itself.
 */
package com.ralvolio.translator

import android.view.View

class ClearSearchClickListener(
    private val host: LanguageSelectedDialog,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        KeyboardUtils.hideKeyboard(it)
        host.binding?.inputEditText?.setText("")
        host.binding?.inputEditText?.clearFocus()
        it.visibility = View.GONE
    }
}

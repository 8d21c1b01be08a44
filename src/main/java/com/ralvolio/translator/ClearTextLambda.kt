/*
 * Click handler that empties the dialog's input text; a null binding or field skips it.
 */
package com.ralvolio.translator

import android.view.View

class ClearTextLambda(
    private val resultPanel: LanguageSelectedDialog
) : (View) -> Unit {

    override fun invoke(v: View) {
        resultPanel.binding?.inputEditText?.setText("")
    }
}

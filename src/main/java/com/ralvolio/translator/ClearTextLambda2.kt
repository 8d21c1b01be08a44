/*
 * Click handler that empties the dialog's search input, if its binding still exists.
 */
package com.ralvolio.translator

import android.view.View

class ClearTextLambda2(
    private val host: SimLangChoiceDialogFragment,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        host.binding?.inputEditText?.setText("")
    }
}

/*
 * Click handler that dismisses the language dialog it was built with.
 */
package com.ralvolio.translator

import android.view.View

internal class DismissClickLambda(private val dialog: LanguageSelectedDialog) : Function1<View, Unit> {
    override fun invoke(v: View) {
        dialog.dismiss()
    }

}

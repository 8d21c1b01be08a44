/*
 * Click handler that hides the keyboard, empties and unfocuses the search input, then hides the
 * clicked view itself.
 */
package com.ralvolio.translator

import android.view.View

class ClearSearchLambda(
    private val searchBar: BottomSheetDialog2
) : (View) -> Unit {

    override fun invoke(v: View) {
        hideKeyboard(v)

        searchBar.binding?.inputEditText?.setText("")
        searchBar.binding?.inputEditText?.clearFocus()

        v.visibility = View.GONE
    }
}

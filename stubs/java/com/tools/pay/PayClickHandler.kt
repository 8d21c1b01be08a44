// Stand-in for com.tools.pay.PayClickHandler of the maker's billing library com.tools.pay: a click body of its
// pay pages. Those pages are not rebuilt and no app code reaches this with a view of theirs, so a click is
// only logged.
package com.tools.pay

import android.util.Log
import android.view.View

object PayClickHandler {
    @JvmStatic
    fun handleClick(view: View) {
        Log.d("PayClickHandler", "click on ${view.id}")
    }
}

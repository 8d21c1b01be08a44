/*
 * Click handler emptying the activity's URL editor; skipped while the binding is null.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.webpage.WebpageTransActivity

class ClearInputClickListener(private val activity: WebpageTransActivity) :
    (View) -> Unit {
    override fun invoke(v: View) {
        activity.binding?.urlEditor?.setText("")
    }
}

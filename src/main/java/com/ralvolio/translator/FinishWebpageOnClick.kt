/*
 * Click handler, usable as a (View) -> Unit, that finishes the given WebpageTransActivity; the
 * view is ignored.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.webpage.WebpageTransActivity

class FinishWebpageOnClick(
    val activity: WebpageTransActivity
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        this.activity.finish()
    }
}

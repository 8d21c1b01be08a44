/*
 * Click handler, usable as a (View) -> Unit, that finishes the given WxLoginActivity; the view is
 * ignored.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.login.WxLoginActivity

class FinishWxLoginOnClick(
    val activity: WxLoginActivity
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        this.activity.finish()
    }
}

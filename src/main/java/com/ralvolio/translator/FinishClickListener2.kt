/*
 * Click callback that finishes the given float-window description activity whenever it is invoked,
 * whichever view was clicked.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.floatwindow.FloatWindowDescDialogActivity

class FinishClickListener2(private val activity: FloatWindowDescDialogActivity) : Function1<View, Unit> {

    override fun invoke(clickedView: View) {
        activity.finish()
    }
}

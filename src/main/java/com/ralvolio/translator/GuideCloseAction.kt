/*
 * Click callback that finishes the guide activity, whichever view was clicked.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.guide.FunctionGuideActivity

class GuideCloseAction(@JvmField val activity: FunctionGuideActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}

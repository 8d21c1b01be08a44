/*
 * Click handler, usable as a (View) -> Unit, that finishes the landscape screen activity it holds
 * and ignores the clicked view.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.landscapescreenshow.LandscapeScreenShowActivity

/**
 * Closes the [LandscapeScreenShowActivity] when clicked.
 */
class FinishActivityClick(val activity: LandscapeScreenShowActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.finish()
    }
}

package com.ralvolio.translator

import android.app.Activity
import android.view.View

/**
 * Closes the activity, whichever view was clicked.
 */
class FinishOnClickAction(private val activity: Activity) : (View)-> Unit{
    override fun invoke(view: View) {
        activity.finish()
    }
}

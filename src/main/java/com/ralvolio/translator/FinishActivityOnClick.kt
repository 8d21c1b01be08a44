/*
 * Click handler function that closes the given AccessibleCourseActivity whenever the view it is
 * attached to is clicked.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.screen.AccessibleCourseActivity

class FinishActivityOnClick(private val activity: AccessibleCourseActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        this.activity.finish()
    }
}

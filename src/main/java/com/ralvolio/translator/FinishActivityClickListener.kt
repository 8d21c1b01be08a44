/*
 * Click handler function that finishes the given activity, closing its screen.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.screen.AccessibleCourseActivity

class FinishActivityClickListener(private val activity: AccessibleCourseActivity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.finish()
    }
}

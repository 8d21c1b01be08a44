/*
 * Click handler that closes the logout screen by finishing the activity given at construction.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.setting.LogoutActivity

class LogoutFinishClickLambda(private val activity: LogoutActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}

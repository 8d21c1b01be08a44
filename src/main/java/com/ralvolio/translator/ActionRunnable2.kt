/*
 * Wraps one of three deferred actions as a Runnable and casts the untyped target to the type its
 * branch needs. A target of the wrong type for the chosen kind makes run() throw
 * ClassCastException.
 */
package com.ralvolio.translator

import android.content.Intent
import com.ralvolio.translator.module.floatwindow.FloatWindowDescDialogActivity
import com.ralvolio.translator.module.floatwindow.GlobalFloatButtonView
import com.ralvolio.translator.module.screen.ScreenTranslationActivity

// kind selects which action runs on target.
class ActionRunnable2(
    private val target: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as JsonPostRequest).execute("GET")
            1 -> GlobalFloatButtonView.refresh(target as GlobalFloatButtonView)
            else -> {
                // A null target passes this nullable cast, and the launch below is then skipped.
                target as ScreenTranslationActivity?
                target?.startActivity(
                    Intent(
                        target,
                        FloatWindowDescDialogActivity::class.java
                    )
                )
            }
        }
    }
}

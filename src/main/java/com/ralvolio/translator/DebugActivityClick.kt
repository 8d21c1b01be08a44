package com.ralvolio.translator

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ralvolio.translator.module.debug.DebugActivity
import kotlinx.coroutines.launch

/**
 * Click handler of a debug button.
 *
 * Launches [ClearVipAction] on the activity's lifecycle-bound coroutine scope.
 *
 * @property activity the [DebugActivity] this action was bound to.
 */
class DebugActivityClick(private val activity: DebugActivity) : (View) -> Unit {
    /**
     * The coroutine is cancelled when the activity's lifecycle is destroyed, so the action may
     * stop early.
     */
    override fun invoke(p1: View) {
        activity.lifecycleScope.launch { ClearVipAction(activity).execute() }
    }
}

/*
 * On any Throwable, clears the selected state of the activity's right icon when its binding
 * exists.
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.collect.result.CollectAndHistoryResultActivity

class CollectResultErrorAction(
    val activity: CollectAndHistoryResultActivity,
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        activity.binding?.rightIcon?.isSelected = false
    }
}

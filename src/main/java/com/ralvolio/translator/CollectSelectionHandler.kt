/*
 * Boolean callback that mirrors its value onto the selected state of the result screen's right
 * icon.
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.collect.result.CollectAndHistoryResultActivity

class CollectSelectionHandler(private val activity: CollectAndHistoryResultActivity):(Boolean)->Unit {
    override fun invoke(p1: Boolean) {
        val currentActivity = activity
        with(currentActivity) {
            // Nothing changes when the binding is null.
            binding?.rightIcon?.isSelected = p1
        }
    }

}

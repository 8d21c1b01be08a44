/*
 * Completion handler that removes the task from the holder view's pending callbacks, whether the
 * throwable is null or not.
 */
package com.ralvolio.translator

class DelayedTaskCanceller(val holder: ViewDelayHolder, task: DelayedTask) : (Throwable?) -> Unit {
    val task: Runnable = task

    override fun invoke(throwable: Throwable?) {
        holder.view.removeCallbacks(task)
    }
}

/*
 * Callback that cancels the given task whatever throwable, or null, it is passed.
 */
package com.ralvolio.translator

class JobCancelHandler(
    val job: CancellableTask<*>
) : (Throwable?) -> Unit {
    override fun invoke(exception: Throwable?) {
       job.cancel()
    }
}

/*
 * Completion handler that cancels the given task whatever the cause, including null.
 */
package com.ralvolio.translator

class CancelOnError(
    private val job: CancellableTask<*>
) : ((Throwable?) -> Unit) {
    override fun invoke(cause: Throwable?) {
        job.cancel()
    }
}

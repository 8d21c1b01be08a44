/*
 * Resumes a dispatched continuation inside its thread context. The run is: take the delegate,
 * install the thread context, take the state once, then resume with a cancellation, an exception
 * or a value, and restore the context. After that, afterTask runs on the timer, and any failure
 * from the resume or from afterTask is wrapped and passed to Hex.report.
 */
package com.ralvolio.translator

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Task that resumes a dispatched continuation with the state returned by [takeState].
 */
abstract class DispatchedTaskBase<T>(
    /**
     * Resumption mode; modes 1 and 2 check the job of the context for cancellation.
     */
    @JvmField public var resumeMode: Int

) : SchedulerTask() {

    /**
     * Called when the job of the continuation is no longer active at the time of resumption.
     */
    open fun onCancellation(state: Any?, cause: CancellationException?) {}

    /**
     * Called exactly once per run; its result is checked for an exception and otherwise cast to
     * the resumed value.
     */
    abstract fun takeState(): Any?

    abstract fun delegate(): Continuation<T>

    /**
     * The cast to an erased T is unchecked, so a state of the wrong type only fails where the
     * resumed value is used.
     */
    @Suppress("UNCHECKED_CAST", "KotlinRedundantDiagnosticSuppress")
    open fun <T> getSuccessfulResult(state: Any?): T =
        state as T

    /**
     * Returns the exception held by [state] when it is an [ExceptionResult], otherwise `null`.
     */
    open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? ExceptionResult)?.exception

    final override fun run() {
        // Captured before the try so that afterTask still runs when anything inside throws.
        val taskContext = this.timer
        var fatalException: Throwable? = null

        try {
            @Suppress("UNCHECKED_CAST")
            val delegate = delegate() as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val value = delegate.value
            val context = continuation.context
            // Only when thread elements were installed (oldValue isn't the marker) is the
            // coroutine captured whose tryClearContext controls restoration.
            val oldValue = updateThreadContext(context, value)
            val containsMarker = oldValue !== NO_THREAD_ELEMENTS_MARKER
            val threadContextCoroutine =
                if (containsMarker) captureThreadContext(continuation, context, oldValue) else null

            try {
                val cont = continuation.context
                val state = takeState()
                val exception = getExceptionalResult(state)
                // Only resume modes 1 and 2 look at the job's state
                val job = if (exception == null && (resumeMode == 1 || resumeMode == 2)) cont[Job.Key] else null
                // An inactive job takes priority over a successful state: onCancellation sees the
                // state, and the continuation gets the job's cancellation exception instead. In
                // mode 0, the job is never looked up.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(state, cause)
                    continuation.resumeWithException(cause)
                } else {
                    if (exception != null) {
                        continuation.resumeWithException(exception)
                    } else {
                        continuation.resume(getSuccessfulResult(state))
                    }
                }
            } finally {
                // Restores unless a captured coroutine declines to clear its context, in which
                // case the old value is left for it to restore.
                if (threadContextCoroutine == null || threadContextCoroutine.tryClearContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            // Kept rather than rethrown, so afterTask below still runs.
            fatalException = e
        }

        val result = runCatching { taskContext.afterTask() }
        handleFatalException(fatalException, result.exceptionOrNull())
    }

    /**
     * Does nothing when both are null. When both are present, the afterTask failure is attached as
     * suppressed to the main one, so the !! below always holds.
     */
    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception == null && finallyException == null) {
            return
        }
        if (exception != null && finallyException != null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = CoroutineException(
            "Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!
        )
        Hex.report(delegate().context, reason)
    }
}

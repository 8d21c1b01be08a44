/*
 * Holds process-wide launch state and two helpers. resumeCancellableWith resumes a plain
 * continuation directly, and resumes a DispatchedContinuation through its dispatcher or the
 * current thread's event loop. reportLaunch sends the launch_app event at most once.
 */
package com.ralvolio.translator

import kotlin.coroutines.Continuation
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object AppLaunchReporter {
    @JvmField
    var text = ""

    @JvmField
    var launched = false

    val UNDEFINED = Symbol("UNDEFINED")

    @JvmField
    val REUSABLE_CLAIMED = Symbol("REUSABLE_CLAIMED")

    /**
     * Resumes [continuation] with [result]; a [DispatchedContinuation] is resumed through its
     * dispatcher or, when no dispatch is needed, through the current event loop.
     */
    @JvmStatic
    fun <T> resumeCancellableWith(continuation: Continuation<T>, result: Result<T>, onCancellation: ((Throwable) -> Unit)?) {
        if (continuation is DispatchedContinuation<*>) {
            val dispatched = continuation as DispatchedContinuation<T>
            val exception = result.exceptionOrNull()
            // The prepared state is the plain value, the value paired with onCancellation, or the
            // exception wrapped as CompletedExceptionally.
            val state: Any? = if (exception == null) {
                if (onCancellation != null) {
                    CompletedWithCancellation(result.getOrNull(), onCancellation)
                } else {
                    result.getOrNull()
                }
            } else {
                CompletedExceptionally(false, exception)
            }
            val delegate = dispatched.continuation
            // When the dispatcher needs to dispatch, the state is stored on the continuation,
            // which is itself handed to the dispatcher as the task.
            if (dispatched.dispatcher.isDispatchNeeded(dispatched.context)) {
                dispatched.pendingState = state
                dispatched.resumeMode = 1
                dispatched.dispatcher.dispatch(dispatched.context, dispatched)
            } else {
                val eventLoop = ThreadLocalEventLoop.currentEventLoop()
                // If the loop's use count has reached this threshold, the resume is queued with
                // dispatchUnconfined instead of running inline.
                if (eventLoop.useCount >= 4294967296L) {
                    dispatched.pendingState = state
                    dispatched.resumeMode = 1
                    eventLoop.dispatchUnconfined(dispatched)
                } else {
                    // The inline path raises the use count, and the finally block lowers it again
                    // even when resuming throws.
                    eventLoop.incrementUseCount(true)
                    try {
                        var cancelled = false
                        val job = dispatched.context[Job.Key]
                        // An inactive Job wins over the result: the prepared state goes to
                        // cancelCompletedResult and the continuation resumes with the cancellation
                        // exception, so result is not delivered.
                        if (job != null && !job.isActive) {
                            val cause = job.getCancellationException()
                            dispatched.cancelCompletedResult(state, cause)
                            dispatched.resumeWith(Result.failure(cause))
                            cancelled = true
                        }
                        if (!cancelled) {
                            val countOrElement = dispatched.countOrElement
                            val context = delegate.context
                            // The delegate's thread-context elements are installed for the resume.
                            // They are restored afterwards when there is no undispatched
                            // completion or its clearThreadContext returns true.
                            val oldValue = ThreadContexts.updateThreadContext(context, countOrElement)
                            val undispatched = if (oldValue !== ThreadContexts.NO_THREAD_ELEMENTS) {
                                CoroutineContexts.updateUndispatchedCompletion(delegate, context, oldValue)
                            } else {
                                null
                            }
                            try {
                                delegate.resumeWith(result)
                            } finally {
                                if (undispatched == null || undispatched.clearThreadContext()) {
                                    ThreadContexts.restoreThreadContext(context, oldValue)
                                }
                            }
                        }
                        // Queued unconfined events run until none remain, before the use count is
                        // lowered.
                        while (eventLoop.processUnconfinedEvent()) {
                        }
                    } catch (e: Throwable) {
                        // Any throwable from the inline path goes to handleFatalException and does
                        // not reach the caller.
                        dispatched.handleFatalException(e, null)
                    } finally {
                        eventLoop.decrementUseCount(true)
                    }
                }
            }
        } else {
            // A non-dispatched continuation is resumed directly, and onCancellation goes unused.
            continuation.resumeWith(result)
        }
    }

    /**
     * Synchronized and guarded by launched, so repeated or concurrent calls send launch_app once.
     * The flag is set before sending, so a failed send is not retried.
     */
    @Synchronized
    fun reportLaunch() {
        if (launched) return
        launched = true
        val event = EventReport("launch_app")
        event.eventVersion = "2"
        event.extras = null
        event.send("Convert:EventReporterV2")
    }
}

/*
 * Suspends the caller, then resumes it with the given exception from a task posted to the main
 * dispatcher, so the call never returns normally.
 */
package com.ralvolio.translator

import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers

object ExceptionDispatcher {
    suspend fun dispatchFailure(exception: Exception) {
        suspendCoroutine<Unit> { continuation ->
            Dispatchers.Main.dispatch(continuation.context, Runnable {
                continuation.resumeWithException(exception)
            })
        }
    }
}

/*
 * Coroutine context element registered under the CoroutineExceptionHandler key, so any scope that
 * includes it sends uncaught coroutine exceptions to handleException.
 */
package com.ralvolio.translator

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }

}

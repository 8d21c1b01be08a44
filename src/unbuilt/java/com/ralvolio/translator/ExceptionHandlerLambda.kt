/*
 * Whatever the cause, invokes callback(value) via UndeliveredHandler.invokeCatching and passes any
 * non-null result to handleUndeliveredException with context.
 */
package com.ralvolio.translator

import kotlin.coroutines.CoroutineContext

class ExceptionHandlerLambda<T>(private val callback: (T) -> Unit, private val value: T, private val context: CoroutineContext) :
    (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        UndeliveredHandler.invokeCatching(callback, value, null)?.let { handleUndeliveredException(context, it) }
    }
}

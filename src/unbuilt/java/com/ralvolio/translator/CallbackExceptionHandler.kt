/*
 * Coroutine exception handler that passes each uncaught exception to the holder's onError
 * callback; when onError is null nothing happens.
 */
package com.ralvolio.translator

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/*
 * 把协程中未捕获的异常交给回调处理
 */
class CallbackExceptionHandler(val handler: SuspendLambdaHolder) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler.onError?.invoke(exception)
    }
}

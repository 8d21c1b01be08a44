package com.ralvolio.translator

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Uncaught coroutine exceptions end here: nothing is rethrown or reported further.
 */
class ExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandlerType),
    CoroutineExceptionHandlerType {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.toString()
    }

}

/*
 * Shared coroutine settings: a default dispatcher and an ExceptionLogger, exposed as static fields
 * so Java callers can use them.
 */
package com.ralvolio.translator

class CoroutineConfig {

    companion object {

        @JvmField
        val dispatcher: CoroutineDispatcherType =
            CoroutineDispatchers.createDefaultScope()

        @JvmField
        val exceptionHandler: CoroutineExceptionHandlerType = ExceptionLogger()

    }
}

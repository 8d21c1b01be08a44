/*
 * Coroutine context element registered under CoroutineExceptionHandlerType.Key2 that passes
 * uncaught exceptions to a Kotlin function. The context argument is ignored, and with a null
 * handler the exception is dropped.
 */
package com.ralvolio.translator;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class CoroutineExceptionHandlerElement extends AbstractCoroutineContextElement implements CoroutineExceptionHandlerType {
    public final Function1 handler;

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        Function1 handler = this.handler;
        if (handler != null) {
            handler.invoke(throwable);
        }

    }

    public CoroutineExceptionHandlerElement(Function1 handler) {
        super((CoroutineContext.Key) CoroutineExceptionHandlerType.Key2.INSTANCE);
        this.handler = handler;
    }
}

package com.ralvolio.translator;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Coroutine exception handler that forwards exceptions to callbacks.onError. When onError is null,
 * nothing further happens.
 */
public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Fields
    public final CoroutineCallbacks callbacks;

    // Constructor
    public CoroutineErrorHandler(CoroutineCallbacks callbackHolder) {
        // A coroutine context holds one element per key, so this handler replaces any other
        // exception handler.
        super(CoroutineExceptionHandler.Key);
        this.callbacks = callbackHolder;
    }

    // Methods
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        Function1 onError = this.callbacks.onError;
        if (onError != null) {
            onError.invoke(exception);
        }
    }
}

/*
 * Flow collector that rethrows its stored throwable on the first emit, so any flow collected into
 * it fails at its first value. The throwable is thrown as is, checked or not, without wrapping.
 */
package com.ralvolio.translator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

public final class ThrowingCollector implements FlowCollector<Object> {
    @JvmField
    public final Throwable exception;

    public ThrowingCollector(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        // If the exception field is null, this throws NullPointerException instead.
        throw sneakyThrow(this.exception);
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is never checked at runtime and any Throwable passes through;
        // the RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}

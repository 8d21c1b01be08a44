/*
 * Pairs a throwable with a handled flag kept as a volatile int, 1 when handled and 0 otherwise, so
 * the static updater can change it atomically. toString prints the simple class name and the
 * exception in brackets.
 */
package com.ralvolio.translator;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.JvmField;

public class ExceptionResult {
    public static final AtomicIntegerFieldUpdater handledUpdater;
    @JvmField
    public final Throwable exception;
    private volatile int _handled;

    static {
        handledUpdater = AtomicIntegerFieldUpdater.newUpdater(ExceptionResult.class, "_handled");
    }

    public ExceptionResult(boolean handled, Throwable exception) {
        this.exception = exception;
        this._handled = handled ? 1 : 0;
    }

    public final boolean isHandled() {
        return this._handled != 0;
    }

    @Override
    public final String toString() {
        return this.getClass().getSimpleName() + '[' + this.exception + ']';
    }
}

/*
 * Job that completes once, with either a value or an exception, and exposes the completed value.
 * closeWith and offerValue share one loop: read the current state, try updateState with the new
 * value, report false if the job is already completing, and loop again only when updateState asks
 * for a retry. await hands off to awaitInternal and returns its result as is.
 */
package com.ralvolio.translator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class DeferredImpl<T> extends BaseJob implements ChannelSender<T> {

    public DeferredImpl(Job parent) {
        super(true);
        initParent(parent);
    }

    @Override
    public final boolean closeWith(Throwable exception) {
        // The exception is wrapped in an ExceptionResult with false as its first argument, then
        // completes the job through the same state loop as a plain value.
        ExceptionResult value = new ExceptionResult(false, exception);
        Object currentState;
        do {
            currentState = readState();
            Object newState = updateState(currentState, value);
            if(newState == EventReporter.COMPLETING_ALREADY) {
                return false;
            }
            // Only COMPLETING_RETRY goes round again after re-reading the state; any other result,
            // including waiting for children, counts as accepted.
            if(newState == EventReporter.COMPLETING_WAITING_CHILDREN || newState != EventReporter.COMPLETING_RETRY) {
                return true;
            }
        }
        while(true);
    }

    @Override
    public final boolean offerValue(T value) {
        Object currentState;
        do {
            currentState = readState();
            Object newState = updateState(currentState, value);
            if(newState == EventReporter.COMPLETING_ALREADY) {
                return false;
            }
            if(newState == EventReporter.COMPLETING_WAITING_CHILDREN || newState != EventReporter.COMPLETING_RETRY) {
                return true;
            }
        }
        while(true);
    }

    @Override
    public final Object await(Continuation<? super T> continuation) {
        Object result = this.awaitInternal((Continuation) continuation);
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return result;
    }

    @Override
    public final T getCompleted() {
        // Unchecked cast of the stored completed value to T.
        return (T) this.getCompletedValue();
    }
}

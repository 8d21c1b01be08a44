package com.ralvolio.translator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Continuation with an empty context that ignores the result it is resumed with.
 */
public final class NoOpContinuation implements Continuation<Object> {

    /**
     * The shared instance has no state, so one object can serve every caller.
     */
    public static final NoOpContinuation instance = new NoOpContinuation();
    public static final EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;

    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    /**
     * Results and exceptions passed in are discarded, so a failure resumed here is never reported.
     */
    @Override
    public final void resumeWith(Object o) {
    }

}

/*
 * Job whose value can be read directly with getValue or awaited through a coroutine continuation.
 */
package com.ralvolio.translator;

import kotlin.coroutines.Continuation;

public interface AwaitableValue<T> extends Job {
    // Methods
    Object awaitValue(Continuation<? super T> continuation);

    T getValue();
}

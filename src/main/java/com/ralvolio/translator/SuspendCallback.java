/*
 * Callback contract: deliver hands over a result, and awaitResult takes a Kotlin Continuation.
 */
package com.ralvolio.translator;

import kotlin.coroutines.Continuation;

public interface SuspendCallback {
    void deliver(Object result);

    Object awaitResult(Continuation continuation);
}

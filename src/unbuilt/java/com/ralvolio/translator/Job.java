/*
 * Contract for a coroutine job stored in a CoroutineContext under Key2.INSTANCE. A job reports
 * whether it is active, cancelled or completed. It can be cancelled, joined and watched through
 * completion handlers, and it can attach child jobs.
 */
package com.ralvolio.translator;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public interface Job extends CoroutineContext.Element {

    CompletionHandle attachChild(Job2 child);

    void cancel(CancellationException cause);

    Disposable invokeOnCompletion(Function1<? super Throwable, Unit> handler);

    Disposable invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, Unit> handler);

    boolean isActive();

    boolean isCancelled();

    boolean isCompleted();

    Object join(Continuation<? super Unit> continuation);

    final class Key2 implements CoroutineContext.Key<Job> {
        public static final Key2 INSTANCE = new Key2();
    }

    final class JobDefaults {
        /**
         * Fills in defaults from a bit mask. Bit 1 forces onCancelling to false, and bit 2 makes
         * invokeImmediately true, otherwise false. For example, mask 3 gives false and true
         * whatever onCancelling was, and mask 0 keeps onCancelling with false.
         */
        public static Disposable invokeOnCompletionDefaults(
                final Job job, boolean onCancelling, CompletionNode handler, int mask) {
            return job.invokeOnCompletion(
                    (mask & 1) != 0 ? false : onCancelling,
                    (mask & 2) != 0,
                    handler);
        }
    }

    /**
     * Set from beginDefaultValue, so it is 0.
     */
    static int DEFAULT_VALUE = beginDefaultValue();

    static int beginDefaultValue() {
        return 0;
    }

    CancellationException getCancellationException();
}

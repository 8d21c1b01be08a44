/*
 * Callback that removes its key from PendingRegistry.pending and then sets its completion flag to
 * true. The result is cast to CompositionContext but not otherwise used, so a result of another
 * type throws ClassCastException before the key is removed.
 */
package com.ralvolio.translator;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RemovingResultCallback implements ResultCallback4 {
    public final String key;
    public final AtomicBoolean completed;

    @Override
    public final void onResult(Object result) {
        CompositionContext fontRequest = (CompositionContext) result;
        PendingRegistry.pending.remove(this.key);
        this.completed.set(true);
    }

    public RemovingResultCallback(String key, AtomicBoolean completed) {
        this.key = key;
        this.completed = completed;
    }
}

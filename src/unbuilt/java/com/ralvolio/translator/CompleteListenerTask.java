/*
 * Relays a successful task to a success listener by running a DispatchRunnable on the given
 * executor; unsuccessful tasks are dropped.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class CompleteListenerTask<TResult> implements ResultTaskCallback<TResult> {

    public final Object lock = new Object();
    public final Executor executor;
    @Nullable
    @GuardedBy("mLock")
    public final SuccessListener<? super TResult> listener;

    public CompleteListenerTask(@NonNull TaskCallbackExecutor executorService, @NonNull SuccessListener<? super TResult> listener) {
        this.executor = executorService;
        this.listener = listener;
    }

    @Override
    public  final void onComplete(@NonNull ResultTask task) {
        // Only successful tasks pass. The listener check is made under lock, but the dispatch is
        // queued after the lock is released, so listener code runs on the executor rather than
        // inside the lock.
        if(task.isSuccessful()) {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new DispatchRunnable(this, task));
        }
    }
}

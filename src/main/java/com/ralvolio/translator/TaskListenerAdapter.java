package com.ralvolio.translator;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * A listener that delegates the invocation to the supplied executor.
 *
 * @param <TResult> The type of the result of the task represented by the listener.
 */
public final class TaskListenerAdapter<TResult> implements CancellableTaskListener<TResult> {

    public final Object lock;
    public final Executor executor;

    public OnSuccessListener<TResult> listener;

    /**
     * The listener is the only mutable state; it is guarded by lock.
     */
    public TaskListenerAdapter(Executor executor, @NonNull OnSuccessListener<TResult> listener) {
        this.lock = new Object();
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public void cancel() {
        // Once nulled, the listener is never restored, so cancelling cannot be undone.
        synchronized (lock) {
            this.listener = null;
        }
    }

    @Override
    public void onComplete(@NonNull final Task<TResult> task) {
        // Failed or cancelled tasks are dropped silently; only successes reach the executor.
        if (task.isSuccessful() && !task.isCanceled()) {
            // The listener is read under the lock when the runnable runs,
            // so a cancel before then suppresses the callback.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Holding the lock during onSuccess makes cancel block until a running
                    // callback returns.
                    synchronized (lock) {
                        if (listener != null) {
                            listener.onSuccess(task.getResult());
                        }
                    }
                }
            });
        }
    }

}

/*
 * Forwards a task's completion to a listener on the given executor, and lets cancel drop that
 * listener. Cancel and delivery both hold one lock, so they never overlap.
 */
package com.ralvolio.translator;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class ExecutorCompletionListener<TResult> implements CancellableTaskListener<TResult> {
    public final Executor executor;

    public TaskCompleteListener2<TResult> listener;

    public final Object lock = new Object();

    public ExecutorCompletionListener(Executor executor, TaskCompleteListener2<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // The listener is read when the runnable runs, not now, so a cancel between submission and
        // execution suppresses the call.
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                synchronized (ExecutorCompletionListener.this.lock) {
                    TaskCompleteListener2<TResult> listener = ExecutorCompletionListener.this.listener;
                    // The callback runs while the lock is held, so a concurrent cancel waits until
                    // this callback returns.
                    if (listener != null) {
                        listener.onComplete(task);
                    }
                }
            }
        };
        this.executor.execute(runnable);
    }
}

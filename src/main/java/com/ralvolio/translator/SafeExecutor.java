/*
 * Runs each task on the wrapped executor service inside a wrapper. The wrapper catches and
 * discards any Exception the task throws, so it never propagates out of run. Errors are not caught
 * and still propagate.
 */
package com.ralvolio.translator;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SafeExecutor implements Executor {
    public final Executor delegate;

    public SafeExecutor(ExecutorService executorService) {
        this.delegate = executorService;
    }

    @Override
    public final void execute(Runnable runnable) {
        SafeRunnable safeRunnable = new SafeRunnable(runnable);
        this.delegate.execute(safeRunnable);
    }

    public static final class SafeRunnable implements Runnable {
        public final Runnable delegate;

        public SafeRunnable(Runnable runnable) {
            this.delegate = runnable;
        }

        @Override
        public final void run() {
            try {
                this.delegate.run();
            } catch (Exception e) {
            }
        }
    }
}

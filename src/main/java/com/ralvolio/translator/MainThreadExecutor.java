/*
 * Singleton Executor that posts each runnable to the shared mainHandler, so tasks run later on
 * that handler's thread.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/** 通过共享的 Handler 执行任务的执行程序类. */
public enum MainThreadExecutor implements Executor {
    INSTANCE;

    @Override
    public final void execute(@NonNull Runnable runnable) {
        MainThreadHandler.mainHandler.post(runnable);
    }

}

/*
 * Static helpers that read the background executor option from a CameraX ThreadConfig. The first
 * has no fallback for a missing option. The second returns the given executor, which may be null,
 * when the option is absent.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.internal.ThreadConfig;

import java.util.concurrent.Executor;

/**
 * 子线程执行器
 */
public final class ThreadConfigExecutors {
    @NonNull
    public static Executor getBackgroundExecutor(ThreadConfig threadConfig) {
        return threadConfig.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR);
    }

    @Nullable
    public static Executor getBackgroundExecutorOrDefault(ThreadConfig threadConfig, @Nullable Executor executorValue) {
        return threadConfig.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR, executorValue);
    }
}

package com.ralvolio.translator;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorHolder {
    public static final ExecutorHolder INSTANCE = new ExecutorHolder();
    public final ThreadPoolExecutor executor;
    public final ExecutorConfig.Factory threadFactory;

    public ExecutorHolder() {
        ExecutorConfig config = ExecutorConfig.DEFAULT;
        // With an unbounded queue, tasks queue instead of spawning threads past the core size.
        ThreadPoolExecutor executorManager = new ThreadPoolExecutor(
                ExecutorConfig.corePoolSize,
                ExecutorConfig.maxPoolSize,
                1L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>()
        );
        // Core threads also expire after one idle second, so an idle pool holds no threads.
        executorManager.allowCoreThreadTimeOut(true);
        executor = executorManager;
        threadFactory = ExecutorConfig.DEFAULT.threadFactory;
    }
}

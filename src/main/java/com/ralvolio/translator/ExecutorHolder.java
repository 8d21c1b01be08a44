/*
 * Builds one process-wide thread pool, reachable through INSTANCE, whose core and maximum sizes
 * both equal the processor count. Its queue is unbounded, so extra tasks wait in line instead of
 * being rejected.
 */
package com.ralvolio.translator;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A shared pool for background work such as saving camera captures.
 */
public final class ExecutorHolder {
    public static final ExecutorHolder INSTANCE = new ExecutorHolder();
    public final ThreadPoolExecutor executor;

    public ExecutorHolder() {
        int cores = Runtime.getRuntime().availableProcessors();
        ThreadPoolExecutor executorManager = new ThreadPoolExecutor(
                cores,
                cores,
                1L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>()
        );
        // Lets idle core threads exit after the one-second keep-alive, so the pool holds no
        // threads while nothing is queued.
        executorManager.allowCoreThreadTimeOut(true);
        executor = executorManager;
    }
}

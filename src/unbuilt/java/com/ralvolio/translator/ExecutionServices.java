/*
 * Immutable bundle of an Executor, a NetworkConfig, an ExecutionCache and an ExecutionLogger, each
 * set once by the constructor.
 */
package com.ralvolio.translator;

import java.util.concurrent.Executor;

public final class ExecutionServices {
    // Fields
    public final Executor executor;
    public final NetworkConfig storage;
    public final ExecutionCache cache;
    public final ExecutionLogger logger;

    // Constructor
    public ExecutionServices(Executor executor, NetworkConfig storage, ExecutionCache cache, ExecutionLogger logger) {
        this.executor = executor;
        this.storage = storage;
        this.cache = cache;
        this.logger = logger;
    }
}

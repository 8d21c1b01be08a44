/*
 * Builds a new TranslatorScheduler on each get call from five providers held since construction:
 * an Executor, Resolver, WorkPlanner, NetworkConfig and SyncGuard.
 */
package com.ralvolio.translator;

import java.util.concurrent.Executor;

public final class ProviderFactory implements TypedSource {

    public final ClockProvider<Executor> executor;

    public final ClockProvider<Resolver> resolver;

    public final ClockProvider<WorkPlanner> workPlanner;

    public final ClockProvider<NetworkConfig> networkConfig;

    public final ClockProvider<SyncGuard> syncGuard;

    public ProviderFactory(ClockProvider<Executor> executorProvider,
                           ClockProvider<Resolver> dispatcherProvider,
                           TranslatorServiceFactory workPlannerProvider,
                           ClockProvider<NetworkConfig> networkConfigProvider,
                           ClockProvider<SyncGuard> syncGuardProvider) {
        this.executor = executorProvider;
        this.resolver = dispatcherProvider;
        this.workPlanner = workPlannerProvider;
        this.networkConfig = networkConfigProvider;
        this.syncGuard = syncGuardProvider;
    }

    @Override
    public final Object get() {
        // This class caches nothing: each call invokes get on all five providers, left to right in
        // constructor order, and builds a fresh scheduler from the results.
        return new TranslatorScheduler(executor.get(), resolver.get(), workPlanner.get(), networkConfig.get(), syncGuard.get());
    }
}

/*
 * Creates a TranslationRepository on each get() from a context, a NetworkConfig and a JobInfo
 * pulled from the stored providers. The providers are kept as Object and cast back to
 * ClockProvider in get(), so any value assigned to these public fields must support that cast.
 */
package com.ralvolio.translator;

import android.content.Context;

/**
 * Translation Service Factory
 */
public final class TranslatorServiceFactory implements TypedSource {
    public Object contextProvider;
    public Object configProvider;
    public Object settingsProvider;
    public Object schedulersProvider;

    public TranslatorServiceFactory(final ClockProvider context, final ClockProvider config, final LoginTokenHandler settings) {
        this.contextProvider = context;
        this.configProvider = config;
        this.settingsProvider = settings;
        // Not a constructor parameter: the schedulers provider is always the shared instance held
        // by Schedulers.InstanceHolder.
        this.schedulersProvider = Schedulers.InstanceHolder.INSTANCE;
    }

    @Override
    public Object get() {
        // Obtain dependencies from the providers
        final Context context = (Context) ((ClockProvider) contextProvider).get();
        final NetworkConfig config = (NetworkConfig) ((ClockProvider) configProvider).get();
        final JobInfo settings = (JobInfo) ((ClockProvider) settingsProvider).get();
        final Clock schedulers = (Clock) ((ClockProvider) schedulersProvider).get();

        // The clock is fetched but not passed on
        return new TranslationRepository(context, config, settings);
    }

    /**
     * Leaves every provider null, so all four fields must be assigned before get() is called, or
     * calling get() on a null provider throws.
     */
    public TranslatorServiceFactory() {}
}

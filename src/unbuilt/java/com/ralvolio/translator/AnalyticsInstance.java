/*
 * Keeps one registry instance per config identifier in a static map and builds each instance from
 * its config. getInstance returns the stored instance, or creates and stores a new one. initialize
 * registers two URL resolvers, loads the shared service list on its first call, recreates the
 * instance for the given config and then notifies the finish listeners. Each instance answers
 * getHolder from tokenStore and falls back to cacheStore.
 */
package com.ralvolio.translator;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnalyticsInstance extends AppRegistry
{
    // Fields
    public final InstanceConfig config;
    public final ServiceStore tokenStore;
    public final ServiceStore cacheStore;
    /**
     * Filled by initialize on its first call and passed to every instance built afterwards;
     * instances built before that get a cacheStore made from null.
     */
    public static ArrayList instances;
    public static final HashMap instanceMap = new HashMap<>();
    public static String instanceName;

    // Constructor
    public AnalyticsInstance(InstanceConfig config)
    {
        this.config = config;
        Object holderNone = ServiceStore.NONE;
        ArrayList preloadedInstances = instances;
        config.getContext();
        this.cacheStore = new ServiceStore(preloadedInstances);
        config.getContext();
        this.tokenStore = new ServiceStore(null);
        // Only AgcConfigOptions configs register interceptors into tokenStore; any other config
        // registers nothing.
        if (config instanceof AgcConfigOptions) {
            AgcConfigOptions agcConfig = (AgcConfigOptions) config;
            config.getContext();
            this.tokenStore.register(agcConfig.interceptors);
        }
    }

    // Methods
    @Override
    public final Context getContext()
    {
        return this.config.getContext();
    }

    @Override
    public final InstanceConfig getConfig()
    {
        return this.config;
    }

    @Override
    public final Object getHolder()
    {
        // A holder from tokenStore takes precedence; cacheStore answers only when tokenStore
        // returns null.
        Object holder = this.tokenStore.get();
        if (holder != null) {
            return holder;
        }
        return this.cacheStore.get();
    }

    public static synchronized void initialize(Context context, ClickLambdaE interceptor)
    {
        Context appContext = context.getApplicationContext();
        // Falls back to the given context when getApplicationContext returns null.
        if (appContext == null) {
            appContext = context;
        }
        
        GatewayUrlResolver bandwidthProvider = new GatewayUrlResolver();
        // These entries are put on every call, so calling initialize again replaces them with new
        // resolver objects.
        ProviderRegistry.providers.put("/agcgw/url", bandwidthProvider);
        ProviderRegistry.providers.put("/agcgw/backurl", new RegionBackendResolver());
        
        if (instances == null) {
            instances = new ServiceListLoader(appContext).load();
        }
        
        // Passing true builds a fresh instance even if one exists for this identifier, and it
        // replaces the map entry.
        getInstance(interceptor, true);
        
        instanceName = "DEFAULT_INSTANCE";
        for (LibraryBootstrap.FinishListener listener : (CopyOnWriteArrayList<LibraryBootstrap.FinishListener>) Placeholders.listeners) {
            listener.onFinish();
        }
    }

    public static synchronized AppRegistry getInstance(InstanceConfig config, boolean forceRecreate)
    {
        // Example: two calls whose configs share an identifier return the same object when
        // forceRecreate is false; with true, the second call replaces it.
        AppRegistry instance = (AppRegistry) instanceMap.get(config.getIdentifier());
        
        if (instance == null || forceRecreate) {
            instance = new AnalyticsInstance(config);
            instanceMap.put(config.getIdentifier(), instance);
        }
        
        return instance;
    }
}

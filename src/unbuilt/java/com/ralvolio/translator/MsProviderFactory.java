/*
 * Builds an MsProvider from a ProviderOptions argument. It takes the Context and ModelManager from
 * the shared ComponentRegistry, wraps the context and options in a ProviderEnvironment, and passes
 * along the key from the options. Any other argument type throws ClassCastException.
 */
package com.ralvolio.translator;

import android.content.Context;

public final class MsProviderFactory extends KeyedInstanceFactory {
    @Override
    public final Object create(Object obj) {
        ProviderOptions options = (ProviderOptions) obj;
        final ComponentRegistry registry = ComponentRegistry.getInstance();
        final Context context = ComponentRegistry.getInstance().getComponent(Context.class);
        final ProviderEnvironment environment = new ProviderEnvironment(context, options);
        final String key = options.getKey();
        Context providerContext = registry.getComponent(Context.class);
        ModelManager manager = registry.getComponent(ModelManager.class);
        return new MsProvider(providerContext, manager, environment, key);
    }
}

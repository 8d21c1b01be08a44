/*
 * Factory that keeps a provider for each RuntimeService dependency; on every get call it asks each
 * provider for a value and builds a new RuntimeService from the results. The clock provider is not
 * a parameter and is always the shared ClockProvider instance.
 */
package com.ralvolio.translator;

import android.content.Context;

import java.util.concurrent.Executor;

public final class RuntimeServiceFactory implements Factory {
  public final Provider<Context> contextProvider;
  public final Provider<Resolver> authProvider;
  public final Provider<NetworkConfig> configProvider;

  public final Provider<Session> sessionProvider;

  public final Provider<Executor> executorProvider;
  public final Provider<Storage> storageProvider;
  public final Provider<Clock> loggerProvider;

  /**
   * sessionProvider is declared as a TranslatorServiceFactory but stored as a Provider<Session>,
   * so that factory's get is what supplies the Session.
   */
  public RuntimeServiceFactory(Provider<Context> contextProvider,
      Provider<Resolver> authProvider, Provider<NetworkConfig> configProvider,
      TranslatorServiceFactory sessionProvider,
      Provider<Executor> executorProvider, Provider<Storage> storageProvider) {
    ClockProvider clockProvider = ClockProvider.InstanceHolder.INSTANCE;
    this.contextProvider = contextProvider;
    this.authProvider = authProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;

    this.executorProvider = executorProvider;
    this.storageProvider = storageProvider;
    this.loggerProvider = clockProvider;

  }

  @Override
  public Object get() {
    // Values are fetched in constructor order, and the providers are queried on every call, so
    // this factory caches no RuntimeService.
    return new RuntimeService(contextProvider.get(), authProvider.get(), configProvider.get(),
        sessionProvider.get(), executorProvider.get(), storageProvider.get(), loggerProvider.get());

  }
}

/*
 * Wires the app's object graph from a Context at construction time. It wraps the context in a
 * TransactionHolder, then builds providers in dependency order, with each later factory taking
 * providers made earlier. One local provider is shared as fileProvider and passed to every module
 * factory, and the three module factories are merged into viewModelProvider.
 */
package com.ralvolio.translator;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AppComponent extends ClosableHolder {

  public TransactionHolder appContext;
  public ClockProvider dataSourceProvider;
  /**
   * Field initializers run before the constructor body, so this is already set when the body reads
   * it.
   */
  public ClockProvider<Executor> executorProvider =
      ScopedProvider.of(ExecutorSource.INSTANCE.executor);
  public ClockProvider<FileRepository> fileProvider;
  public ClockProvider<EncoderProvider> viewModelProvider;

  public AppComponent(Context context) {
    // A null context fails fast, before any provider is built.
    if (context == null) {
      throw new NullPointerException("instance cannot be null");
    }
    TransactionHolder holder = new TransactionHolder(context);
    this.appContext = holder;
    // The same main dispatcher goes to both the insert task and the login token handler.
    DispatcherSource dispatcherSource = DispatcherSource.INSTANCE.main;
    SchedulerSource schedulerSource = SchedulerSource.INSTANCE.io;
    EventInsertTask insertTask = new EventInsertTask(holder, dispatcherSource, schedulerSource);
    this.dataSourceProvider = ScopedProvider.of(
            new ContextServiceProvider(
                    holder,
                    insertTask
            )
    );

    LocalRepository localRepository = new LocalRepository(this.appContext);
    ClockProvider localProvider = ScopedProvider.of(
            new LocalProvider(
                    localRepository
            )
    );
    this.fileProvider = localProvider;
    LoginTokenHandler loginTokenHandler = new LoginTokenHandler(dispatcherSource);
    TransactionHolder appContext = this.appContext;

    TranslatorServiceFactory apiModule = new TranslatorServiceFactory(
            appContext,
            localProvider,
            loginTokenHandler
    );
    ClockProvider<Executor> executorProviderRef = this.executorProvider;
    ClockProvider dataSourceProviderRef = this.dataSourceProvider;
    // localProvider fills two parameters here, as it also does in the room and worker factories.
    ProviderFactory appModuleProvider = new ProviderFactory(
            executorProviderRef,
            dataSourceProviderRef,
            apiModule,
            localProvider,
            localProvider);

    RuntimeServiceFactory roomModuleProvider = new RuntimeServiceFactory(
            appContext,
            dataSourceProviderRef,
            localProvider,
            apiModule,
            executorProviderRef,
            localProvider);
    WorkerProviderBinding workersModuleProvider = new WorkerProviderBinding(
            executorProviderRef,
            localProvider,
            apiModule,
            localProvider
    );
    this.viewModelProvider = ScopedProvider.of(
            new CompositeProviderFactory(
                    appModuleProvider,
                    roomModuleProvider,
                    workersModuleProvider
            )
    );
  }
}

/*
 * Runs as a guarded task that loads the active stored contexts from the services' storage,
 * schedules each one with the cache using argument 1, and returns null.
 */
package com.ralvolio.translator;

/** Schedules every active entry of the storage once. */
public final class PrefetchTask implements GuardedRunner.Task {
  public Object target;

  /**
   * With this constructor target stays null, so it must be set before execute runs.
   */
  public PrefetchTask() {}

  public PrefetchTask(ExecutionServices executionServices) {
    target = executionServices;
  }

  @Override
  public final Object execute() {
    ExecutionServices services = (ExecutionServices) target;
    for (StoredContext entry : services.storage.loadActive()) {
      services.cache.schedule(entry, 1);
    }
    return null;
  }
}

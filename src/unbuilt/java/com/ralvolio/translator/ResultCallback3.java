package com.ralvolio.translator;

/**
 * T is not used by onResult, which takes a TaskResult.
 */
public interface ResultCallback3<T> {
  /**
   * Called when a result is available.
   *
   * @param result the result of the task
   */
  void onResult(TaskResult result);
}

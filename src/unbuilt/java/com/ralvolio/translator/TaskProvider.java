package com.ralvolio.translator;

import androidx.annotation.NonNull;

public interface TaskProvider {

  /**
   * Implementations must return a non-null Task on every call.
   */
  @NonNull
  Task createTask();
}

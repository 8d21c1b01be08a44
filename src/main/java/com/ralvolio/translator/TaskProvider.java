/*
 * Interface whose single method returns a non-null, raw-typed Play services Task.
 */
package com.ralvolio.translator;

import com.google.android.gms.tasks.Task;

import androidx.annotation.NonNull;

public interface TaskProvider {

  @NonNull
  Task createTask();
}

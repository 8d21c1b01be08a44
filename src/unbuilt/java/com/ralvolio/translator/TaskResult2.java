/*
 * Abstract result that carries data, an optional numeric code and metadata.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

public abstract class TaskResult2<T> {

  public abstract T getData();

  @Nullable
  public abstract Integer getCode();

  public abstract Metadata getMetadata();
}

/*
 * A stateless singleton, built once in the static block, whose coroutine context is always
 * EmptyCoroutineContext, so it contributes no context elements.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContextHolder implements CoroutineContextHolder {
  public static final EmptyContextHolder INSTANCE;

  @NonNull
  @Override
  public final CoroutineContext getCoroutineContext() {
    return EmptyCoroutineContext.INSTANCE;
  }

  static {
    INSTANCE = new EmptyContextHolder();
  }
}

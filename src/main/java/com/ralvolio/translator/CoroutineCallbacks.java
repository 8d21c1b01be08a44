/*
 * Bundles a suspending block with two callbacks, one for its result and one for a Throwable.
 */
package com.ralvolio.translator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class CoroutineCallbacks<T> {
  public Function1<? super Continuation<? super T>, ? extends Object> block;

  public Function1<? super T, Unit> onResult;

  public Function1<? super Throwable, Unit> onError;
}

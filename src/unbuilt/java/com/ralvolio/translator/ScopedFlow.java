/*
 * A ThreadStateElement that also exposes a CoroutineContext and can produce a copy of itself
 * through copyScope.
 */
package com.ralvolio.translator;

import kotlin.coroutines.CoroutineContext;

public abstract interface ScopedFlow<S extends Object> extends ThreadStateElement<S>{
  public abstract CoroutineContext getContext();
  public abstract ScopedFlow<S> copyScope();
}

package com.ralvolio.translator;

import kotlin.coroutines.CoroutineContext;

/** Supplies the coroutine context of a component. */
public interface CoroutineContextHolder {
  /**
   * Returns the coroutine context belonging to the implementing component.
   */
  CoroutineContext getCoroutineContext();
}

/*
 * Static shared state: an initialized flag guarded by sLock, a counter, and sLock itself.
 */
package com.ralvolio.translator;

import javax.annotation.concurrent.GuardedBy;

public final class SharedState2 {
  @GuardedBy("sLock")
  public static boolean initialized;

  public static int refCount;
  public static final Object sLock = new Object();

}

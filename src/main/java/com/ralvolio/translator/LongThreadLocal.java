/*
 * Per-thread Long value that reads 0 the first time each thread calls get.
 */
package com.ralvolio.translator;

public final class LongThreadLocal extends ThreadLocal<Long> {
  @Override
  public final Long initialValue() {
    return 0L;
  }
}

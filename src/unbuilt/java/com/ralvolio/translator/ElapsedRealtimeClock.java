package com.ralvolio.translator;

import android.os.SystemClock;

/**
 * A {@link Clock} that returns {@link
 * SystemClock#elapsedRealtime()}.
 */
public final class ElapsedRealtimeClock implements Clock {

  @Override
  public final long now() {
    // Counts from boot, including deep sleep, and does not move when the wall clock is changed.
    return SystemClock.elapsedRealtime();
  }
}

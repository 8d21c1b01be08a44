package com.ralvolio.translator;

/** A {@link Clock} that returns {@link System#currentTimeMillis()}. */
public final class WallClock implements Clock {

  @Override
  public final long now() {
    // Follows the system wall clock, so the value can jump backward or forward when the time is
    // changed.
    return System.currentTimeMillis();
  }
}

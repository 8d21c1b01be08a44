/*
 * A TimestampedAction that carries one final enabled flag, set at construction.
 */
package com.ralvolio.translator;

public final class BooleanState extends TimestampedAction {
  public BooleanState(final boolean enabled) {
    this.enabled = enabled;
  }

  public final boolean enabled;
}

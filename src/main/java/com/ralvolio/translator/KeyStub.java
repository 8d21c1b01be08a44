/*
 * Final class whose equals and hashCode both throw NullPointerException.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

public final class KeyStub {
  @Override
  public final boolean equals(@Nullable Object o) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}

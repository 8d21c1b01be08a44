/*
 * Overrides equals and hashCode so that calling either throws a NullPointerException.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

public final class EmptyEqualityStub {
  @Override
  public final boolean equals(@Nullable Object obj) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}

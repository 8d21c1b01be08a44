/*
 * Final key type with no fields that overrides both equals and hashCode.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

public final class ValueKey {


  @Override
  public final boolean equals(@Nullable Object obj) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}

/*
 * Both equality overrides throw a NullPointerException whenever they are called, so instances must
 * not be compared with equals or used as hash keys.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

public final class EqualityHolder {
   @Override
   public final int hashCode() {
      throw null;
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      throw null;
   }
}

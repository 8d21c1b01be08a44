/*
 * Final class that overrides equals and hashCode, and both throw a NullPointerException when
 * called.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

public final class PlaceholderKey {

    @Override
    public final boolean equals(@Nullable Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}

/*
 * Declares a final class that overrides equals and hashCode, and neither override returns a value.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

public final class StubValue {
    @Override
    public final boolean equals(@Nullable Object object) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}

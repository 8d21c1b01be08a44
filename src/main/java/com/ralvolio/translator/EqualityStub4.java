package com.ralvolio.translator;

import androidx.annotation.Nullable;

/**
 * equals and hashCode always throw NullPointerException.
 */
public final class EqualityStub4 {
    @Override
    public final boolean equals(@Nullable Object value) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}

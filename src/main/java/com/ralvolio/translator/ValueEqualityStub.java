package com.ralvolio.translator;

import androidx.annotation.Nullable;

/**
 * Equality and hashing are unsupported: both methods throw a {@link NullPointerException}.
 */
public final class ValueEqualityStub {
    @Override
    public final boolean equals(@Nullable Object o) {
        // throw null raises a NullPointerException because the thrown value is null.
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}

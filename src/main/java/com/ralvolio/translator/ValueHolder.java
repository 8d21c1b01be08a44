/*
 * Both equality overrides throw a NullPointerException on every call, so instances must not be
 * compared with equals or placed in hash-based collections.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

public final class ValueHolder {
    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }
}

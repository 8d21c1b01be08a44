/*
 * Declares a final class whose equals and hashCode always throw NullPointerException, as throw
 * null does.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

public final class ValueToken {

    @Override
    public final boolean equals(@Nullable Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

}

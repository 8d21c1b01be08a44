/*
 * Declares hashCode and equals overrides, and each call to either throws a NullPointerException.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

public final class ComparableHolder
{
    @Override
    public final int hashCode()
    {
        throw null;
    }

    @Override
    public final boolean equals(@Nullable Object obj)
    {
        throw null;
    }
}

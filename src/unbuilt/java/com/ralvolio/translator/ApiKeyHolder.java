/*
 * Implements ApiClient.Options with hashCode and equals that each throw NullPointerException when
 * called.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

public final class ApiKeyHolder
    implements ApiClient.Options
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

/*
 * Supplies a title, subtitle and message, any of which may be null, plus a clear action.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

public interface ViewStateCallbacks {
    @Nullable
    String getTitle();

    @Nullable
    String getSubtitle();

    @Nullable
    String getMessage();

    @Nullable
    void clear();
}

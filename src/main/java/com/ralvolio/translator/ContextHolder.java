/*
 * Immutable holder for a single non-null Android Context given at construction.
 */
package com.ralvolio.translator;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ContextHolder {

    public ContextHolder(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    public final Context context;
}

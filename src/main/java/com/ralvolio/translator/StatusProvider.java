/*
 * Lets an object expose a Status that callers may treat as non-null.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public interface StatusProvider {
    @NonNull
    Status getStatus();
}

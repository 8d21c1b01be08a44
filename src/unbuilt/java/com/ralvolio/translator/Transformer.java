/*
 * Declares a resource encoder over ResourceResult that also produces a non-null ResultHandle from
 * decode options.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

public interface Transformer<Z> extends ResourceEncoder<ResourceResult<Z>> {
    @NonNull
    ResultHandle transform(@NonNull DecodeOptions options);
}

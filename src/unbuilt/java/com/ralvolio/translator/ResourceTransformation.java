/*
 * Turns a ResourceResult into another for a target width and height, and is also a DigestWriter.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

public interface ResourceTransformation<T> extends DigestWriter {
    @NonNull
    ResourceResult transform(@NonNull com.bumptech.glide.c context, @NonNull ResourceResult resource, int width, int height);
}

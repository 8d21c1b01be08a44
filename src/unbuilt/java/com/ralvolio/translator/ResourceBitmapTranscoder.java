/*
 * Converts a bitmap resource into a drawable resource by wrapping it, together with the stored
 * Resources, in a ResourceDrawableWrapper; a null input returns null instead of a wrapper.
 */
package com.ralvolio.translator;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ResourceBitmapTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {

    public final Resources resources;

    public ResourceBitmapTranscoder(@NonNull Resources resources) {
        this.resources = resources;
    }

    @Nullable
    @Override
    public Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> toTranscode,
                                                   @NonNull Options options) {
        return toTranscode == null ? null : new ResourceDrawableWrapper(resources, toTranscode);
    }
}

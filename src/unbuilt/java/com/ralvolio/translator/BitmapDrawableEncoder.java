/*
 * Writes a BitmapDrawable resource to a file by passing its bitmap to a bitmap encoder. The encode
 * strategy comes from that encoder unchanged. encode unwraps the ResourceResult, wraps the
 * drawable's Bitmap with the pool in a BitmapContainer, and delegates.
 */
package com.ralvolio.translator;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.File;

public final class BitmapDrawableEncoder implements Transformer {
    public final BitmapPool bitmapPool;
    public final Transformer<Bitmap> bitmapEncoder;

    public BitmapDrawableEncoder(BitmapPool bitmapPool, BitmapEncoder bitmapEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
    }

    @Override
    @NonNull
    public ResultHandle getEncodeStrategy(@NonNull DecodeOptions decodeOptions) {
        return this.bitmapEncoder.getEncodeStrategy(decodeOptions);
    }

    @Override
    public boolean encode(@NonNull Object resource, @NonNull File file, @NonNull DecodeOptions decodeOptions) {
        // The casts throw ClassCastException unless the resource is a ResourceResult holding a
        // BitmapDrawable.
        ResourceResult resourceResult = (ResourceResult) resource;
        return this.bitmapEncoder.encode(new BitmapContainer(((BitmapDrawable) resourceResult.get()).getBitmap(), this.bitmapPool), file, decodeOptions);
    }
}

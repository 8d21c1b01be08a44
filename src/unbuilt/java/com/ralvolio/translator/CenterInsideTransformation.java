/*
 * Bitmap transformation that passes bitmaps larger than the requested size to
 * BitmapTransforms.centerInside and returns others unchanged. Its disk-cache key is a fixed byte
 * string, all instances are equal, and they share one fixed hash, so any two instances produce the
 * same cache key.
 */
package com.ralvolio.translator;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.Log;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class CenterInsideTransformation extends BitmapTransformer {
  public static final byte[] ID_BYTES =
      "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(KeyCharsets.CHARSET);

  @Override
  public final Bitmap transform(@NonNull BitmapStore pool,
      @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Paint paint = BitmapTransforms.DEFAULT_PAINT;
        // A bitmap within the bounds on both axes is returned as is, for example 100x80 against a
        // 200x200 target; exceeding either side, as 300x80 does, sends it to centerInside.
        if (toTransform.getWidth() <= outWidth && toTransform.getHeight() <= outHeight) {
          Log.isLoggable("TransformationUtils", 2);
        } else {
          Log.isLoggable("TransformationUtils", 2);
          toTransform = BitmapTransforms.centerInside(pool, toTransform, outWidth, outHeight);
        }
        return toTransform;
  }

  @Override
  public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Only the fixed id bytes go into the key, so the key does not vary with outWidth or
    // outHeight.
    messageDigest.update(ID_BYTES);
  }

  @Override
  public final boolean equals(Object o) {
    // Equality by type alone is consistent with the constant hashCode and the fixed cache key.
    return o instanceof CenterInsideTransformation;
  }

  @Override
  public final int hashCode() {
    return -670243078;
  }
}

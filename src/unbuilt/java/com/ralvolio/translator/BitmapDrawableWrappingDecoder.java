package com.ralvolio.translator;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * A decoder that decodes {@link Bitmap Bitmaps} using a wrapped bitmap decoder and wraps the result
 * together with the given resources.
 *
 * @param <DataType> The type of data that the bitmap decoder can decode from.
 */
public final class BitmapDrawableWrappingDecoder<DataType> implements DataDecoder<DataType, BitmapDrawable> {
  public final Resources resources;
  public final DataDecoder<DataType, Bitmap> decoder;

  public BitmapDrawableWrappingDecoder(
          @NonNull Resources resources,
          @NonNull DataDecoder<DataType, Bitmap> decoder) {
    this.resources = resources;
    this.decoder = decoder;
  }

  @Override
  public final boolean canDecode(@NonNull DataType source, @NonNull DecodeOptions options) throws IOException {
    return this.decoder.canDecode(source, options);
  }

  @Override
  public final DecodedResource<BitmapDrawable> decode(@NonNull DataType source, int width,
                                         int height, @NonNull DecodeOptions options)
      throws IOException {
    DecodedResource<Bitmap> decode = this.decoder.decode(source, width, height, options);
    if (decode == null) {
      return null;
    }
    return new ResourceDrawableWrapper(this.resources, decode);
  }
}

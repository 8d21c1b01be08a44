/*
 * Decodes images held in a ByteBuffer through the platform ImageDecoder, which needs API 28. It
 * wraps the buffer as a decoder source and leaves sizing and options to ImageDecoderHelper.
 */
package com.ralvolio.translator;

import android.graphics.ImageDecoder;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.ByteBuffer;

@RequiresApi(api = Build.VERSION_CODES.P)
public final class ByteBufferImageDecoder implements ResourceDecoder {
  public final ImageDecoderHelper decoder = new ImageDecoderHelper();

  @Override
  public final boolean canDecode(@NonNull Object source, @NonNull DecodeOptions options)
      throws IOException {
    // Accepts every source without looking at it. decode then casts the source to ByteBuffer, so a
    // source of any other type fails there with a ClassCastException.
    return true;
  }

  @Override
  public final ResourceResult decode(
      @NonNull Object source, int width, int height, @NonNull DecodeOptions options)
      throws IOException {
    return decoder.decode(ImageDecoder.createSource((ByteBuffer) source), width, height, options);
  }
}

/*
 * Decodes an image stream on API 28 and later. It reads the whole InputStream into a byte buffer,
 * wraps that buffer as an ImageDecoder source, and hands it to BitmapDecoder with the requested
 * size and options.
 */
package com.ralvolio.translator;

import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.io.InputStream;

/** Decodes bitmaps from {@link InputStream}s using API 28's {@link ImageDecoder}. */
@RequiresApi(api = 28)
public final class BitmapDecoderApi28
  implements ResourceDecoder {

    public final BitmapDecoder bitmapDecoder = new BitmapDecoder();

    @Override
    public boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
        // Every source is accepted, so decode must receive an InputStream or its cast fails.
        return true;
    }

    @Override
    public Resource decode(@NonNull Object source, int width, int height,
                                        @NonNull Options options) throws IOException {
        ImageDecoder.Source imageSource = ImageDecoder.createSource(
                StreamUtils.toByteBuffer((InputStream) source));
        return bitmapDecoder.decode(imageSource, width, height, options);
    }
}

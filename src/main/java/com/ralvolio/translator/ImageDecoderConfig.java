/*
 * Sets an ImageDecoder to allocate its decoded bitmaps in hardware memory.
 */
package com.ralvolio.translator;

import android.graphics.ImageDecoder;

public final class ImageDecoderConfig {
  public static void useHardwareAllocator(ImageDecoder decoder) {
    decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
  }
}

/*
 * Sets the decoder's memory policy to 0, ImageDecoder.MEMORY_POLICY_LOW_RAM.
 */
package com.ralvolio.translator;

import android.graphics.ImageDecoder;

public final class ImageDecoderCompat {
   public static void configure(ImageDecoder decoder) {
      decoder.setMemorySizePolicy(0);
   }
}

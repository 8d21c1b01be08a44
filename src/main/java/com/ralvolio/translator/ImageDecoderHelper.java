/*
 * Static helper that makes an ImageDecoder allocate decoded bitmaps in software memory instead of
 * hardware memory.
 */
package com.ralvolio.translator;

import android.graphics.ImageDecoder;

public final class ImageDecoderHelper {
    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}

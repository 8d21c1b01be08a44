/*
 * Decoder that claims every source and wraps it as a FileResource. Width, height and options are
 * ignored, and a source that is not a File fails with ClassCastException.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

/**
 * A {@link ResourceDecoder} that wraps a {@link File} as a resource.
 */
public final class FileModelLoader implements ResourceDecoder {

    @Override
    public final ResourceResult buildLoadData(@NonNull Object obj, int width, int height, @NonNull DecodeOptions decodeOptions) throws IOException {
        return new FileResource((File) obj);
    }

    @Override
    public final boolean handles(@NonNull Object obj, @NonNull DecodeOptions decodeOptions) throws IOException {
        return true;
    }
}

/*
 * Wraps a non-null byte array as a Resource whose size is the array length. The same array is kept
 * and returned by get, and recycle does nothing, so the buffer stays with whoever supplied it.
 */
package com.ralvolio.translator;

import com.bumptech.glide.util.Preconditions;

import androidx.annotation.NonNull;

/**
 * byte[]转资源
 */
public final class ByteArrayResource
        implements Resource<byte[]>
{
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes)
    {
        Preconditions.checkNotNull(bytes);
        this.bytes = bytes;
    }

    @NonNull
    public final Class<byte[]> getResourceClass()
    {
        return byte[].class;
    }

    @NonNull
    public final byte[] get()
    {
        return this.bytes;
    }

    public final int getSize()
    {
        return this.bytes.length;
    }

    public final void recycle()
    {
    }
}

/*
 * Converts a decoded Drawable resource into bytes by dispatching on its runtime type. A bitmap
 * drawable's bitmap is wrapped with the pool through PooledBitmap.obtain and given to the bitmap
 * encoder. A GIF drawable is handed as is to the GIF encoder. Any other drawable yields null, so
 * callers must handle a null result.
 */
package com.ralvolio.translator;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapEncoder;
    public final ResourceTranscoder<GifImageDrawable, byte[]> gifEncoder;

    public DrawableBytesTranscoder(@NonNull BitmapPool bitmapPool, @NonNull ResourceEncoder2 bitmapEncoder,
                                    @NonNull LogUtils gifEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
        this.gifEncoder = gifEncoder;
    }

    @Nullable
    @Override
    public final ResourceResult<byte[]> transcode(@NonNull ResourceResult<Drawable> drawable, @NonNull DecodeOptions options) {

        Drawable d = drawable.get();
        if (d instanceof BitmapDrawable) {// 检查 Drawable 是否是 BitmapDrawable
            // The wrapper gives the bitmap encoder a resource it accepts, built from the
            // drawable's bitmap and this transcoder's pool.
            PooledBitmap bitmapResource = PooledBitmap.obtain(((BitmapDrawable) d).getBitmap(), bitmapPool);
            return bitmapEncoder.transcode(bitmapResource, options);
        } else if (d instanceof GifImageDrawable) {
            // The raw-type double cast reinterprets the same resource as holding a
            // GifImageDrawable; it is unchecked, but the instanceof test above guarantees the
            // contents.
            return gifEncoder.transcode((ResourceResult<GifImageDrawable>) (ResourceResult) drawable, options);
        }

        // Reached for any drawable that is neither a BitmapDrawable nor a GifImageDrawable, for
        // example a ColorDrawable.
        return null;
    }
}

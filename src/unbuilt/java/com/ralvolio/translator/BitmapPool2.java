/*
 * BitmapPool that pools nothing: both getters allocate a new bitmap of the requested size and
 * config, release recycles the bitmap at once, and the memory callbacks do nothing.
 */
package com.ralvolio.translator;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class BitmapPool2 implements BitmapPool {
    @Override
    @NonNull
    public final Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    @NonNull
    public final Bitmap getExactBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void releaseBitmap(Bitmap b) {
        // A recycled bitmap can't be drawn or read afterwards, so callers must drop their
        // reference after releasing it.
        b.recycle();
    }

    @Override
    public final void clearMemory() {
    }

    @Override
    public final void trimMemory(int level) {
    }
}

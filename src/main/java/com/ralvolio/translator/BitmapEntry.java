/*
 * Holds an image's width, height and URI, all fixed at construction, plus a mutable nullable
 * bitmap that starts null and is assigned later.
 */
package com.ralvolio.translator;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public final class BitmapEntry {
    @Nullable
    public Bitmap bitmap;
    public final int height;
    public final int width;
    public final String uri;

    @RestrictTo(value={RestrictTo.Scope.LIBRARY})
    public BitmapEntry(int width, int height, String name, String uri) {
        this.width = width;
        this.height = height;
        this.uri = uri;
    }
}

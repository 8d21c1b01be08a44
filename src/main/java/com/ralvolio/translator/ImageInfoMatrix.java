/*
 * Builds a transformation matrix for a camera image info.
 */
package com.ralvolio.translator;

import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageInfo;

public final class ImageInfoMatrix {
    /**
     * Returns a new Matrix, which starts as identity.
     */
    @NonNull
    public static Matrix createMatrix(ImageInfo imageInfo) {
        return new Matrix();
    }
}

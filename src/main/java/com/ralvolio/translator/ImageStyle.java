/*
 * Mutable set of public style fields for an image: shape config, stroke color, size, padding, a
 * color array, mode, gravity and an item list.
 */
package com.ralvolio.translator;

import androidx.annotation.ColorInt;

import java.util.ArrayList;

public final class ImageStyle {
    public ColorConfig shape;
    @ColorInt
    public int strokeColor;
    public int radius;
    public int width;
    public int height;
    public int padding;
    /**
     * Null until assigned, so readers must handle a missing color array.
     */
    @ColorInt
    public int[] colors = null;

    public int mode = 0;

    public int gravity = 0;
    public boolean visible;
    public final ArrayList items = new ArrayList<>();
}

/*
 * Plain mutable holder grouping a color-int array with its size, dimensions, four edge values, an
 * index and two boolean flags.
 */
package com.ralvolio.translator;

import androidx.annotation.ColorInt;

public final class ColorConfig {
    @ColorInt
    public int[] colors;
    public int size;

    public int width;
    public int height;
    public int top;
    public int bottom;
    public int left;
    public int right;
    public int index;
    public boolean enabled;
    public boolean visible;
}

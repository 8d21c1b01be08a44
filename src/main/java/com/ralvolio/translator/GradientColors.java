/*
 * Pairs an array of gradient stop positions with an array of colors, keeping both references
 * exactly as they were passed in.
 */
package com.ralvolio.translator;

public final class GradientColors {
    public final float[] positions;

    public final int[] colors;

    public GradientColors(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }
}

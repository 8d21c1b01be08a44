/*
 * Returns component zero of an android Color, which is red in RGB color spaces.
 */
package com.ralvolio.translator;

import android.graphics.Color;

public final class ColorUtils {
    public static float getRed(Color c){
        return c.getComponent(0);
    }
}

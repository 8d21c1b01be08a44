/*
 * Enables uniform auto-sizing on a text view, picking only from the given preset sizes, read as
 * pixels.
 */
package com.ralvolio.translator;

import android.widget.TextView;

public final class TextViewUtils {

    public static void setUniformSizes(TextView view, int[] pxSizes) {
        view.setAutoSizeTextTypeUniformWithPresetSizes(pxSizes, 0);
    }

}

/*
 * Static helper that passes a font variation settings string to a TextView unchanged.
 */
package com.ralvolio.translator;

import android.widget.TextView;

public final class TextViewFontHelper {
    public static void setFontVariation(TextView textView, String variation) {
        textView.setFontVariationSettings(variation);
    }
}

/*
 * Sets the insets for the given type mask on the builder, whether or not those system bars are
 * currently visible.
 */
package com.ralvolio.translator;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsBuilderHelper {
    public static void setInsets(WindowInsets.Builder builder, int i, Insets insets) {
        builder.setInsetsIgnoringVisibility(i, insets);
    }
}

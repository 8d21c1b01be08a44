/*
 * Font lookup stub: both the typeface fetch and the path lookup return null for any family.
 */
package com.ralvolio.translator;

import android.graphics.Typeface;

public class FontProvider {

    public Typeface fetchFont(String fontFamily) {
        return null;
    }

    public String getFontPath(String fontFamily) {
        return null;
    }
}

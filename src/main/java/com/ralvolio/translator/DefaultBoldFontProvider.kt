/*
 * Supplies the platform default bold typeface for any requested font name; the name is ignored.
 */
package com.ralvolio.translator

import android.graphics.Typeface

internal class DefaultBoldFontProvider : FontProvider() {

    override fun fetchFont(fontName: String): Typeface {
        return Typeface.DEFAULT_BOLD
    }
}

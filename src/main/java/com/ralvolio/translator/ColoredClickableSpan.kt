/*
 * Base class for clickable text spans drawn in one fixed color with no underline and no shadow;
 * subclasses supply onClick.
 */
package com.ralvolio.translator

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class ColoredClickableSpan(val textColor: Int = 0xFF2782FF.toInt()) : ClickableSpan() {

    // Always uses the grey color #666666; the argument is ignored.
    constructor(marker: Any?) : this(Color.parseColor("#666666"))

    override fun updateDrawState(ds: TextPaint) {
        // This runs first so that the color and underline set by ClickableSpan are replaced by the
        // lines below.
        super.updateDrawState(ds)
        ds.color = textColor
        ds.isUnderlineText = false
        ds.clearShadowLayer()
    }
}

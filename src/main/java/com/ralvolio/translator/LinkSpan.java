/*
 * Clickable span base that draws link text in a fixed blue with no underline; subclasses supply
 * the click handling.
 */
package com.ralvolio.translator;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

public abstract class LinkSpan extends ClickableSpan {
    @Override // android.text.style.ClickableSpan
    public final void updateDrawState(@NonNull TextPaint widget) {
        // The super call runs first, so the default link color and underline it applies are then
        // overridden.
        super.updateDrawState(widget);
        // span的颜色
        widget.setColor(Color.parseColor("#4C84FC"));
        widget.setUnderlineText(false);
    }
}

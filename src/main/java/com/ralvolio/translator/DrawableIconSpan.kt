package com.ralvolio.translator

import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan

/**
 * Draws the drawable, at its intrinsic size, in place of the spanned text.
 */
class DrawableIconSpan(drawable: Drawable) : ImageSpan(drawable.apply {
    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
}, DynamicDrawableSpan.ALIGN_BASELINE)

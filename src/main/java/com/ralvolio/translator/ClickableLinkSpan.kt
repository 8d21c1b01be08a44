package com.ralvolio.translator

import android.graphics.Color

/**
 * A link drawn in the given colour ("#RRGGBB" or "#AARRGGBB"), without underline.
 */
abstract class ClickableLinkSpan(color: String) : ColoredClickableSpan(Color.parseColor(color))

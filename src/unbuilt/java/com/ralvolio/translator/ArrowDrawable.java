/*
 * Draws a filled arrow, scaled to the drawable's bounds, with the base class's paint. The outline
 * is cached in arrowPath and rebuilt only when the width or height of the bounds changes.
 */
package com.ralvolio.translator;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public final class ArrowDrawable extends BaseDrawable {
    public int cachedWidth = 0;
    public int cachedHeight = 0;

    public final Path arrowPath = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        // Rebuild the path only when the bounds changed
        if (cachedWidth != width || cachedHeight != height) {
            // Shaft thickness scales with width using integer division: a 225-pixel-wide bound
            // gives 30, and a 90-pixel one gives 30*90/225 = 12.
            int stroke = 30 * width / 225;
            arrowPath.reset();
            float halfStroke = stroke * 0.70710677F;

            // The outline starts at the bottom-centre tip, climbs the left arrowhead edge, runs up
            // the shaft to the top, and comes back down the right side, so the arrow points down.
            arrowPath.moveTo(width / 2.0f, height);
            arrowPath.lineTo(0, height / 2.0f);
            arrowPath.lineTo(halfStroke, height / 2.0f - halfStroke);
            float artificialMiddle = height - stroke / 0.70710677F;
            arrowPath.lineTo(width / 2.0f - stroke / 2.0f, artificialMiddle - stroke / 2.0f);
            arrowPath.lineTo(width / 2.0f - stroke / 2.0f, 0);
            arrowPath.lineTo(width / 2.0f + stroke / 2.0f, 0);
            arrowPath.lineTo(width / 2.0f + stroke / 2.0f, artificialMiddle - stroke / 2.0f);
            arrowPath.lineTo(width - halfStroke, height / 2.0f - halfStroke);
            arrowPath.lineTo(width, height / 2.0f);
            arrowPath.close();

            // Recording the size after the rebuild lets later draws at the same bounds reuse the
            // path. Both fields start at 0, so 0-by-0 bounds never build a path.
            cachedWidth = width;
            cachedHeight = height;
        }

        // Draws the cached path every time, even when no rebuild happened on this call.
        canvas.drawPath(arrowPath, super.paint);
    }
}

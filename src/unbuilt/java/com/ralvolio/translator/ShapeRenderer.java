/*
 * Content item that can report its bounds under a matrix into a RectF and draw itself onto a
 * Canvas with a given matrix and alpha.
 */
package com.ralvolio.translator;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface ShapeRenderer extends ContentItem {
    void getBounds(RectF bounds, Matrix matrix, boolean flag);

    void draw(Canvas canvas, Matrix matrix, int alpha);
}

/*
 * Animation layer that takes part in the layer tree but draws nothing and reports empty bounds.
 */
package com.ralvolio.translator;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class TransparentShapeLayer extends Animation2 {
    // Constructor
    public TransparentShapeLayer(CompositionDrawable drawable, LayerModel layerModel) {
        super(drawable, layerModel);
    }

    // Methods
    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // This layer draws nothing
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParentTransform) {
        super.getBounds(outBounds, parentMatrix, applyParentTransform);
        // The base bounds are computed first and then overwritten, so callers always receive an
        // all-zero rectangle.
        outBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
    }
}

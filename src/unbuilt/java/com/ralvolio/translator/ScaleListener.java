/*
 * Pinch-zoom listener that forwards each scale step to the owner's ZoomCallback. It passes the
 * scale factor, the focus point and how far the focus moved since the previous event. onScaleBegin
 * records the starting focus, so the first delta is measured from the start of the gesture.
 */
package com.ralvolio.translator;

import android.view.ScaleGestureDetector;

public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

    public final ScaleGestureHandler owner;
    public float lastFocusX;
    public float lastFocusY;

    public ScaleListener(ScaleGestureHandler owner) {
        this.owner = owner;
        this.lastFocusY = 0.0f;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        // NaN or infinite factors are dropped, and false reports the event as unhandled.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            return false;
        }
        // For example, a focus moving from (100, 200) to (110, 195) gives deltas of 10 and -5.
        if (scaleFactor >= 0.0f) {
            ((ZoomView.ZoomCallback) owner.listener).onZoom(
                    scaleFactor,
                    scaleGestureDetector.getFocusX(),
                    scaleGestureDetector.getFocusY(),
                    scaleGestureDetector.getFocusX() - lastFocusX,
                    scaleGestureDetector.getFocusY() - lastFocusY);
            // The focus is stored only after a forwarded step, so the next delta is measured from
            // this point.
            lastFocusX = scaleGestureDetector.getFocusX();
            lastFocusY = scaleGestureDetector.getFocusY();
        }
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        lastFocusX = scaleGestureDetector.getFocusX();
        lastFocusY = scaleGestureDetector.getFocusY();
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {}

}

// Stand-in for PhotoView's zoom callback com.github.chrisbanes.photoview.OnScaleChangedListener (PhotoView is served
// by no registry here): told each time the image is zoomed.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    /**
     * The image was scaled by scaleFactor around focusX, focusY (view pixels).
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}

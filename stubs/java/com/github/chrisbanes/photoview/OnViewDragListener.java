// Stand-in for PhotoView's drag callback com.github.chrisbanes.photoview.OnViewDragListener (PhotoView is served
// by no registry here): told each time a finger drags the image.
package com.github.chrisbanes.photoview;

public interface OnViewDragListener {
    /**
     * The image moved by dx, dy pixels.
     */
    void onDrag(float dx, float dy);
}

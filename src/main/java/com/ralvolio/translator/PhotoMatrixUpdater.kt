/*
 * Copies the PhotoView attacher's current image matrix into the given matrix, both on demand
 * through execute and after every scale change.
 */
package com.ralvolio.translator

import android.graphics.Matrix
import com.github.chrisbanes.photoview.OnScaleChangedListener
import com.github.chrisbanes.photoview.PhotoView

class PhotoMatrixUpdater(private val view: PhotoView, private val matrix: Matrix) : Callback, OnScaleChangedListener {
    override fun execute() {
        matrix.set(view.attacher.imageMatrix)
    }

    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
        execute()
    }
}

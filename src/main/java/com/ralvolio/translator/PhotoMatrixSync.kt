/*
 * Copies the matrix returned by the PhotoView attacher's e() into the held Matrix, both when
 * execute() is called directly and on every scale change.
 */
package com.ralvolio.translator

import android.graphics.Matrix
import com.github.chrisbanes.photoview.OnScaleChangedListener
import com.github.chrisbanes.photoview.PhotoView

class PhotoMatrixSync(
    val photoView: PhotoView,
    val matrix: Matrix
) : Callback, OnScaleChangedListener {

    override fun execute() {
        val attacher = photoView.attacher
        matrix.set(attacher.e())
    }

    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
        execute()
    }
}

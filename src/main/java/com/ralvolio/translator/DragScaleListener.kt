package com.ralvolio.translator

import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.view.View
import com.github.chrisbanes.photoview.PhotoView
import com.ralvolio.translator.module.camera.result.CameraResultActivity

/**
 * A tap on the result image switches between the original photo (drawable) and the translated
 * image (the activity's cachedDrawable), keeping the zoom and position in photoMatrix.
 */
class DragScaleListener(
    private val mActivity: CameraResultActivity,
    private val drawable: Drawable?,
    private val photoView: PhotoView,
    private val photoMatrix: Matrix
) : (View) -> Unit {

    private var showingOriginal = false

    override fun invoke(view: View) {
        showingOriginal = !showingOriginal
        val shown = if (showingOriginal) drawable else mActivity.cachedDrawable
        // Nothing changes while the image to show is not loaded.
        shown?.let {
            photoView.setImageDrawable(it)
            photoView.a(photoMatrix)
        }
    }
}

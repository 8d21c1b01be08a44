/*
 * Wraps one of two deferred actions in a Runnable so it can run later: starting an image capture,
 * or starting translation of an album image. The three untyped arguments are cast only inside run,
 * so their runtime types must match kind, or run throws ClassCastException.
 */
package com.ralvolio.translator

import androidx.camera.core.ImageCapture
import com.ralvolio.translator.bean.ImageMediaResultBean
import com.ralvolio.translator.module.camera.multiple.MultiAlbumImageFragment
import java.util.concurrent.Executor

// Shared runnable: kind 0 hands a capture request to ImageCapture, any other kind works on the album fragment
class DispatchRunnable(
    private val first: Any,
    private val second: Any,
    private val kind: Int,
    private val third: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (first as ImageCapture).takePicture(
                    second as Executor,
                    third as ImageCapture.OnImageCapturedCallback
                )
            }
            else -> {
                (first as MultiAlbumImageFragment).startTranslation(
                    (second as FragmentMultiAlbumBinding).cameraOriginalIv,
                    third as ImageMediaResultBean
                )
            }
        }
    }
}

package com.ralvolio.translator

import android.view.ViewConfiguration
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment

/**
 * Sets up the camera preview, with the fragment as target and the PreviewView as argument. (The
 * shrunk build also folded CameraX and fragment strict-mode lambdas into this class under types
 * 0 to 2; nothing in the app posts those, so they are not kept.)
 */
class CameraRunnable(private val target: Any?, private val argument: Any?, private val type: Int): Runnable {

    override fun run() {
        val fragment = target as CameraTranslationFragment
        val view = argument as PreviewView

        fragment.pendingState = ViewConfiguration.get(view.context).scaledTouchSlop
        // The size is read when this runs. Before layout, width and height are both 0.
        fragment.targetWidth = view.width
        fragment.targetHeight = view.height
        val cameraProviderFuture = ProcessCameraProvider.getInstance(view.context)
        // The listener runs on the main thread once the provider future completes.
        cameraProviderFuture.addListener(
            CameraPreviewSetup(view, fragment, cameraProviderFuture),
            ContextCompat.getMainExecutor(view.context)
        )
    }
}

package com.ralvolio.translator

import android.view.ViewConfiguration
import androidx.camera.core.CameraSelector
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.CameraController
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment

/**
 * type fixes which target and argument types are expected. A mismatched pair throws
 * ClassCastException at the cast.
 */
class CameraRunnable(private val target: Any?, private val argument: Any?, private val type: Int): Runnable {
    companion object {
        const val SURFACE_DE_INIT_INDEX = 0
        const val FLASH_INDEX = 1
        const val FPS_INDEX = 2
    }

    /**
     * Builds the FPS_INDEX case with the violation as target and the tag as argument, the reverse
     * of this constructor's order.
     */
    constructor(tag: String, violation: Violation) : this(violation, tag, FPS_INDEX)

    override fun run() {
        when (type) {
            SURFACE_DE_INIT_INDEX -> {
                val self = target as DeferrableSurface
                DeferrableSurface.a(argument as String, self)
            }
            FLASH_INDEX -> {
                val self = target as CameraController
                CameraController.d(self, argument as CameraSelector)
            }
            FPS_INDEX -> {
                val self = target as Violation
                FragmentStrictMode.b(argument as String, self)
            }
            else -> {
                // Any other type sets up the preview, with the fragment as target and the
                // PreviewView as argument.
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
    }
}

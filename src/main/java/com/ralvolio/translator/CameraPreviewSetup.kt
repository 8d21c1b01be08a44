/*
 * Sets up the back camera for camera translation by building a preview sized to the window, taking
 * the provider from the future and building an image capture at the fragment's target size. Both
 * use cases are then rebound to the fragment's lifecycle. The provider, the capture use case and
 * the resulting camera are written into the fragment's fields, so the fragment cannot rely on them
 * before this runs. Touch handling on the preview is installed last.
 */
package com.ralvolio.translator

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.Size
import android.view.GestureDetector
import android.view.Surface
import android.view.WindowManager
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import com.google.common.util.concurrent.ListenableFuture
import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment

class CameraPreviewSetup(
    val previewView: PreviewView,
    val fragment: CameraTranslationFragment,
    val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
) : Runnable {
    override fun run() {
        // The target resolution is the full window size, width then height; a missing
        // WindowManager gives 0 for that dimension.
        val preview: Preview = Preview.Builder()
            .setTargetResolution(
                Size(
                    previewView.context.getSystemService(Context.WINDOW_SERVICE).let {
                        it as WindowManager?
                    }.let {
                        when (it) {
                            null -> 0
                            else -> when {
                                // API 30 and above read the bounds from the current window
                                // metrics; older versions fall back to the default display's real
                                // size, which does not subtract system decorations.
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                                    it.currentWindowMetrics.bounds.width()

                                else -> {
                                    @Suppress("DEPRECATION")
                                    Point().apply {
                                        val display =
                                            it.defaultDisplay
                                        display.getRealSize(this)
                                    }.x
                                }
                            }
                        }
                    },
                    previewView.context.getSystemService(Context.WINDOW_SERVICE).let {
                        it as WindowManager?
                    }.let {
                        when (it) {
                            null -> 0
                            else -> when {
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                                    it.currentWindowMetrics.bounds.height()

                                else -> {
                                    @Suppress("DEPRECATION")
                                    Point().apply {
                                        val display =
                                            it.defaultDisplay
                                        display.getRealSize(this)
                                    }.y
                                }
                            }
                        }
                    },
                )
            )
            .build()
            .apply { setSurfaceProvider(previewView.surfaceProvider) }
        val cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        
        // Future.get() blocks until the provider is ready and throws if its setup failed, so this
        // runnable should run once the future is done.
        fragment.cameraProvider = cameraProviderFuture.get()
        // Capture is fixed at ROTATION_0 with flash off, favours quality over latency and does its
        // I/O on the shared executor.
        fragment.imageCapture = ImageCapture.Builder()
            .setTargetRotation(Surface.ROTATION_0)
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
            .setFlashMode(ImageCapture.FLASH_MODE_OFF)
            .setIoExecutor(ExecutorHolder.INSTANCE.executor)
            .setTargetResolution(Size(fragment.targetWidth, fragment.targetHeight))
            .build()
        // Unbinding first clears use cases from any earlier bind before the new preview and
        // capture are attached.
        fragment.cameraProvider?.unbindAll()
        fragment.camera = fragment.cameraProvider?.bindToLifecycle(
            fragment,
            cameraSelector,
            preview,
            fragment.imageCapture,
        )
        
        // 添加触摸事件监听器
        val rawGestureDetector = android.view.GestureDetector(
            previewView.context,
            CameraGestureListener(previewView, fragment)
        )
        // Touch events on the preview pass through GestureTouchListener to the detector, which
        // reports gestures to CameraGestureListener.
        previewView.setOnTouchListener(GestureTouchListener(rawGestureDetector))
    }
}

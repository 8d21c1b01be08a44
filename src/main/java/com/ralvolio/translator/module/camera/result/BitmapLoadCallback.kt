/*
 * Receives the result of loading the photo as a Bitmap for CameraResultActivity. A success is
 * reported to PhotoTranslationTracker and handed to the activity's view model as a DoOcrAction. A
 * failure is reported with ErrorCodes.NET_ERROR, and the loading indicator is hidden.
 */
package com.ralvolio.translator.module.camera.result

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.GlideException
import com.ralvolio.translator.CameraTranslatorManager
import com.ralvolio.translator.Callback2
import com.ralvolio.translator.ErrorCodes
import com.ralvolio.translator.PhotoTranslationTracker

internal class BitmapLoadCallback(private val activity: CameraResultActivity,
                                  private val imagePath: String) : Callback2<Bitmap> {

    override fun onResult(bitmap: Bitmap) {
        // Language names are read from the shared manager when the callback runs, so they reflect
        // the pair that is current when loading finishes.
        PhotoTranslationTracker.reportLoadSuccess(
                CameraTranslatorManager.instance.sourceLanguageName,
                CameraTranslatorManager.instance.targetLanguageName,
                imagePath,
                "single",
                "1")

        // The safe call skips OCR when the activity has no view model.
        activity.viewModel?.handleViewAction(CameraViewAction.DoOcrAction(bitmap))
    }

    override fun onError(error: GlideException?) {
        PhotoTranslationTracker.reportLoadFailure(
                CameraTranslatorManager.instance.sourceLanguageName,
                CameraTranslatorManager.instance.targetLanguageName,
                imagePath,
                ErrorCodes.NET_ERROR,
                "single",
                "1",
                "1/1/1")

        activity.showLoading(false)
    }
}

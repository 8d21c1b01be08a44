package com.ralvolio.translator.module.camera.result

import android.graphics.Bitmap
import com.ralvolio.translator.AppConfig
import com.ralvolio.translator.Callback2
import com.ralvolio.translator.ErrorCodes
import com.ralvolio.translator.NetworkError
import com.ralvolio.translator.PhotoTranslationTracker

/**
 * Reports the image load to tracking, then either starts OCR or ends the loading state.
 */
internal class BitmapLoadCallback(private val activity: CameraResultActivity,
                                  private val imagePath: String) : Callback2<Bitmap?> {

    override fun onResult(bitmap: Bitmap?) {
        PhotoTranslationTracker.reportLoadSuccess(
                sourceLanguage = AppConfig.inst.sourceLanguageName,
                targetLanguage = AppConfig.inst.targetLanguageName,
                id = imagePath,
                translationType = "single",
                mediaType = "1")

        // A null bitmap is still forwarded, and the view model turns it into an empty result.
        activity.viewModel?.handleViewAction(CameraViewAction.DoOcrAction(bitmap))
    }

    override fun onError(error: NetworkError?) {
        PhotoTranslationTracker.reportLoadFailure(
                sourceLanguage = AppConfig.inst.sourceLanguageName,
                targetLanguage = AppConfig.inst.targetLanguageName,
                id = imagePath,
                failureReason = ErrorCodes.NET_ERROR,
                translationType = "single",
                mediaType = "1",
                apiId = "1/1/1")

        // No OCR runs after a failed load, so the loading indicator is cleared here.
        activity.showLoading(false)
    }
}

package com.ralvolio.translator.module.camera.multiple

import android.graphics.Bitmap
import com.ralvolio.translator.AppConfig
import com.ralvolio.translator.Callback2
import com.ralvolio.translator.NetworkError
import com.ralvolio.translator.PhotoTranslationTracker
import com.ralvolio.translator.bean.ImageMediaResultBean

/**
 * Hands a loaded bitmap to the fragment. On failure it only marks the bean as not loaded.
 */
class BitmapLoadCallback(
    private val bean: ImageMediaResultBean,
    private val task: MultiAlbumImageFragment
) : Callback2<Bitmap> {

    override fun onResult(bitmap: Bitmap) {
        val index = MultiAlbumImageFragment.INITIAL_INDEX
        task.tag
        bitmap.width
        bitmap.height
        PhotoTranslationTracker.reportLoadSuccess(
            language = AppConfig.accessor.sourceLanguageName,
            targetLanguage = AppConfig.accessor.targetLanguageName,
            trackerFrom = MultiAlbumResultActivity.fromType,
            trackerMode = "multiple",
            count = MultiAlbumResultActivity.resultList.size.toString()
        )
        task.translatedBitmap = bitmap
    }

    override fun onError(error: NetworkError) {
       // The fragment is left untouched here, so translatedBitmap keeps whatever it held before.
       bean.isLoadSuccess=false
    }
}

/*
 * Handles the result of loading one image's bitmap for the multi-image result screen. On success
 * it reports a load event with the current language pair, source type and result count, then gives
 * the bitmap to the fragment. On failure it only marks the bean as not loaded.
 */
package com.ralvolio.translator.module.camera.multiple

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.GlideException
import com.ralvolio.translator.CameraTranslatorManager
import com.ralvolio.translator.Callback2
import com.ralvolio.translator.PhotoTranslationTracker
import com.ralvolio.translator.bean.ImageMediaResultBean

class BitmapLoadCallback(
    private val bean: ImageMediaResultBean,
    private val task: MultiAlbumImageFragment
) : Callback2<Bitmap> {

    override fun onResult(bitmap: Bitmap) {
        PhotoTranslationTracker.reportLoadSuccess(
            CameraTranslatorManager.instance.sourceLanguageName,
            CameraTranslatorManager.instance.targetLanguageName,
            MultiAlbumResultActivity.fromType,
            "multiple",
            MultiAlbumResultActivity.resultList.size.toString()
        )
        task.translatedBitmap = bitmap
    }

    override fun onError(error: GlideException?) {
       // The failure is recorded on the bean alone, and the fragment's translatedBitmap keeps
       // whatever value it had.
       bean.isLoadSuccess=false
    }
}

package com.ralvolio.translator

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.GlideException
import com.ralvolio.translator.module.camera.multiple.MultiAlbumImageFragment

/**
 * An album page's translated image, saved earlier, has loaded again: the page keeps it and shows
 * it, as BitmapSaveCallback does for a fresh result, without saving it again.
 */
class TranslatedImageLoadListener(private val fragment: MultiAlbumImageFragment) : Callback2<Bitmap> {
    override fun onResult(result: Bitmap) {
        fragment.flipState = 1
        fragment.originalBitmap = result
        MainThreadHandler.postDelayed(300, ViewActionRunnable(fragment, 5))
    }

    override fun onError(error: GlideException?) {}
}

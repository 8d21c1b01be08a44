/*
 * Handles the translated bitmap for one image in the multi-image flow. On success it reports a
 * translation event, stores the bitmap on the fragment and sets its flip state. It then writes the
 * bitmap as a full-quality JPEG, named after the fragment's source key, into the app's external
 * multi_pic_trans directory. The image bean gets that path only if the write succeeds. Whatever
 * happens when saving, a view action is posted to the fragment 300 ms later, and load errors are
 * ignored.
 */
package com.ralvolio.translator.module.camera.multiple

import android.graphics.Bitmap
import android.text.TextUtils
import com.bumptech.glide.load.engine.GlideException
import com.ralvolio.translator.CameraTranslatorManager
import com.ralvolio.translator.Callback2
import com.ralvolio.translator.MainThreadHandler
import com.ralvolio.translator.PhotoTranslationTracker
import com.ralvolio.translator.ViewActionRunnable
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class BitmapSaveCallback(
    private val task: MultiAlbumImageFragment
) : Callback2<Bitmap> {
    override fun onResult(translated: Bitmap) {
        PhotoTranslationTracker.reportSuccess(
            CameraTranslatorManager.instance.sourceLanguageName,
            CameraTranslatorManager.instance.targetLanguageName,
            MultiAlbumResultActivity.fromType,
            "multiple",
            MultiAlbumResultActivity.resultList.size.toString()
        )
        val f = task
        f.flipState = 1
        f.originalBitmap = translated
        val ctx = f.context
        if (ctx != null) {
            val sourceKey = f.computeSourceKey()
            // There is no target file when computeSourceKey returns null or the external directory
            // is unavailable; a key such as abc gives <dir>/abc.jpeg, because the JPEG enum name
            // lowercases to jpeg.
            val targetPath = if (sourceKey != null) {
                val externalFilesDir = ctx.getExternalFilesDir("multi_pic_trans")
                // "-1" marks an unavailable external files directory
                val dirPath = if (externalFilesDir == null) "-1" else externalFilesDir.absolutePath + File.separator
                if (!TextUtils.equals("-1", dirPath)) {
                    File(File(dirPath), "$sourceKey.${Bitmap.CompressFormat.JPEG.toString().lowercase()}")
                } else {
                    null
                }
            } else {
                null
            }
            var success = true
            try {
                // A null target throws an IOException here, so it follows the same failure path as
                // a failed write and leaves mTargetPath unchanged.
                val out = BufferedOutputStream(FileOutputStream(targetPath ?: throw IOException("No target file")))
                try {
                    translated.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.flush()
                } catch (e: Throwable) {
                    // After a write error the stream is still closed, and any close error is
                    // attached as suppressed before rethrowing; only IOExceptions are caught
                    // below.
                    try {
                        out.close()
                    } catch (closeError: Throwable) {
                        e.addSuppressed(closeError)
                    }
                    throw e
                }
                // A failure while closing after a successful write is only logged
                try {
                    out.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } catch (e: IOException) {
                success = false
                e.printStackTrace()
            }
            if (success) {
                f.imageBean?.mTargetPath = targetPath?.absolutePath
            }
        }

        // This is posted even when the fragment has no context or the save failed.
        MainThreadHandler.postDelayed(300, ViewActionRunnable(f, 5))
    }

    override fun onError(error: GlideException?) {}
}

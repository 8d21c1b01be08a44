package com.ralvolio.translator

import android.graphics.Bitmap
import android.text.TextUtils
import com.ralvolio.translator.module.camera.multiple.MultiAlbumResultActivity

/**
 * Export actions for the fragment now shown; each dismisses the dialog even when there is no
 * fragment or nothing to export.
 */
internal class MultiAlbumDialogListener(private val activity: MultiAlbumResultActivity) : CameraResultExportDialog.ExportCallback {
    override fun onSaveImage(dialog: CameraResultExportDialog) {
        val currentFragment = activity.currentFragment
        if (currentFragment != null) {
            // An empty or missing translation shows a toast instead of copying.
            if (TextUtils.isEmpty(currentFragment.imageBean?.mTranContent)) {
                val toastText = AppContextHolder.getString(R.string.has_no_result_to_copy)
                // Skipped when the string lookup returns null or empty.
                if (!TextUtils.isEmpty(toastText)) {
                    toastText?.let { showToastText(it) }
                }
            } else {
                showToastResText(R.string.copy_success)
                val context = currentFragment.context
                // A detached fragment has no context, and then the copy is skipped.
                if (context != null) {
                    ClipboardUtils.copyText(context, currentFragment.imageBean?.mTranContent)
                }
            }
        }
        dialog.dismiss()
    }

    override fun onShare(dialog: CameraResultExportDialog) {
        val currentFragment = activity.currentFragment
        if (currentFragment != null) {
            if (TextUtils.isEmpty(currentFragment.imageBean?.mTranContent)) {
                val toastText = AppContextHolder.getString(R.string.has_no_result_to_copy)
                if (!TextUtils.isEmpty(toastText)) {
                    toastText?.let { showToastText(it) }
                }
            } else {
                val context = currentFragment.context
                AppContextHolder.shareText(context, currentFragment.imageBean?.mTranContent)
            }
        }
        dialog.dismiss()
    }

    override fun onCopy(dialog: CameraResultExportDialog) {
        val currentFragment = activity.currentFragment
        // Nothing is saved when there is no fragment or no original bitmap.
        currentFragment?.originalBitmap?.let {
            val context = currentFragment.context
            val currentTimeMillis = System.currentTimeMillis()
            // The file name comes from the current time in milliseconds.
            val bitmapToGallery = context.saveBitmapToGallery(it, formatAsFileName(currentTimeMillis), Bitmap.CompressFormat.JPEG)
            // The success toast shows only on a non-null result.
            if (bitmapToGallery != null) {
                showToastText(AppContextHolder.getString(R.string.cloud_save_success))
            }
        }
        dialog.dismiss()
    }
}

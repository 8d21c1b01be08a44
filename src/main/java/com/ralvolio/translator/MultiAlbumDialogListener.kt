/*
 * Handles the export dialog's copy, share and save-image choices on the multi-album result screen,
 * each acting on the fragment currently shown. Copy and share use that fragment's translated text
 * and show a failure toast when it is empty. Save writes the fragment's original bitmap to the
 * gallery. Every action dismisses the dialog at the end, even when no fragment is current.
 */
package com.ralvolio.translator

import android.graphics.Bitmap
import android.text.TextUtils
import com.ralvolio.translator.module.camera.multiple.MultiAlbumResultActivity

internal class MultiAlbumDialogListener(private val activity: MultiAlbumResultActivity) : CameraResultExportDialog.ExportCallback {
    override fun onCopy(dialog: CameraResultExportDialog) {
        val currentFragment = activity.getCurrentFragment()
        if (currentFragment != null) {
            if (TextUtils.isEmpty(currentFragment.imageBean?.mTranContent)) {
                val toastText = AppContextHolder.getString(R.string.ssfyj_app_ts_translator_failed)
                if (!TextUtils.isEmpty(toastText)) {
                    ToastUtil.showToastText(toastText)
                }
            } else {
                // The success toast comes before the copy and still appears when the fragment has
                // no context.
                ToastUtil.showToastResText(R.string.ssfyj_app_ts_copy_success)
                val context = currentFragment.context
                if (context != null) {
                    ClipboardUtils.copyText(context, currentFragment.imageBean?.mTranContent)
                }
            }
        }
        dialog.dismiss()
    }

    override fun onShare(dialog: CameraResultExportDialog) {
        val currentFragment = activity.getCurrentFragment()
        if (currentFragment != null) {
            if (TextUtils.isEmpty(currentFragment.imageBean?.mTranContent)) {
                val toastText = AppContextHolder.getString(R.string.ssfyj_app_ts_translator_failed)
                if (!TextUtils.isEmpty(toastText)) {
                    ToastUtil.showToastText(toastText)
                }
            } else {
                val context = currentFragment.context
                // A fragment that has no context falls back to the activity.
                ShareUtil.shareText(context ?: activity, currentFragment.imageBean?.mTranContent)
            }
        }
        dialog.dismiss()
    }

    override fun onSaveImage(dialog: CameraResultExportDialog) {
        val currentFragment = activity.getCurrentFragment()
        currentFragment?.originalBitmap?.let {
            val context = currentFragment.context ?: activity
            val currentTimeMillis = System.currentTimeMillis()
            // The file name is the current time formatted down to milliseconds, and a non-null
            // result counts as success.
            val bitmapToGallery = WallpaperSaver.saveBitmapToGallery(context, it, DateFormatter.format(currentTimeMillis, "yyyyMMddHHmmssSSS"), Bitmap.CompressFormat.JPEG)
            if (bitmapToGallery != null) {
                ToastUtil.showToastText(AppContextHolder.getString(R.string.ssfyj_app_ts_save_success))
            }
        }
        dialog.dismiss()
    }
}

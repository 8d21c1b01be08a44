/*
 * Handles the three actions of the camera result export dialog. Copy and share each forward an
 * action to the activity's view model and then close the dialog. Saving turns the activity's
 * cachedDrawable into a bitmap and writes it to the gallery as a JPEG named by timestamp. It runs
 * at once if WRITE_EXTERNAL_STORAGE is granted; otherwise it waits until after the permission
 * explanation dialog.
 */
package com.ralvolio.translator.module.camera.result

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.ralvolio.translator.AppContextHolder
import com.ralvolio.translator.CameraPermissionCallback
import com.ralvolio.translator.CameraResultExportDialog
import com.ralvolio.translator.DateFormatter
import com.ralvolio.translator.PermissionDecDialog
import com.ralvolio.translator.R
import com.ralvolio.translator.WallpaperSaver

class SaveDialogCallback(private val activity: CameraResultActivity, private val view: View): CameraResultExportDialog.ExportCallback {
    override fun onCopy(dialog: CameraResultExportDialog) {
        // Sends the copy action, then closes the dialog.
        activity.viewModel?.handleViewAction(CameraViewAction.ShareSourceTextAction)

        dialog.dismiss()
    }

    override fun onShare(dialog: CameraResultExportDialog) {
        activity.viewModel?.handleViewAction(CameraViewAction.ShareTargetTextAction)

        dialog.dismiss()
    }

    /**
     * The work is wrapped in a lambda so it can run now or later from CameraPermissionCallback.
     * The dialog is dismissed at the end of the lambda whether or not the save worked.
     */
    override fun onSaveImage(dialog: CameraResultExportDialog) {
        val runnable: () -> Unit = {
            val drawable = activity.cachedDrawable
            if (drawable != null) {

                // A BitmapDrawable's own bitmap is used as is. Any other drawable is drawn onto a
                // new bitmap of its intrinsic size; for example, 800x600 gives an 800x600 bitmap.
                val originalBitmap: Bitmap? = when {
                    drawable is BitmapDrawable && drawable.bitmap != null -> {
                        drawable.bitmap
                    }
                    else -> {
                        val width = drawable.intrinsicWidth
                        val height = drawable.intrinsicHeight
                        val bmp = if (width > 0 && height > 0) {
                            // A non-opaque drawable needs ARGB_8888 to keep its alpha. An opaque
                            // one uses RGB_565, which takes 2 bytes per pixel instead of 4.
                            val config = if (drawable.opacity != PixelFormat.OPAQUE)
                                Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
                            Bitmap.createBitmap(width, height, config)
                        } else {
                            // Drawables with no intrinsic size report -1, so they fall back to a
                            // 1x1 bitmap.
                            val size = 1
                            val config = if (drawable.opacity != PixelFormat.OPAQUE)
                                Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
                            Bitmap.createBitmap(size, size, config)
                        }
                        val canvas = Canvas(bmp)
                        // Setting the bounds to the canvas size makes the drawable fill the whole
                        // bitmap.
                        drawable.setBounds(0, 0, canvas.width, canvas.height)
                        drawable.draw(canvas)
                        bmp
                    }
                }


                if (originalBitmap != null) {
                    // The file name is the current time down to milliseconds, in the pattern
                    // yyyyMMddHHmmssSSS.
                    val rawData = WallpaperSaver.saveBitmapToGallery(
                        view.context,
                        originalBitmap,
                        DateFormatter.format(System.currentTimeMillis(), "yyyyMMddHHmmssSSS"),
                        Bitmap.CompressFormat.JPEG
                    )
                    // A null result shows no message at all, failure or not.
                    if (rawData != null) {
                        activity.showToast(AppContextHolder.getString(R.string.ssfyj_app_ts_save_success))
                    }
                }
            }

            dialog.dismiss()
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            runnable()
        } else {
            val callback = CameraPermissionCallback(activity, runnable)
            PermissionDecDialog.Factory.newInstance(R.string.ssfyj_app_ts_permission_storage_tag, R.string.ssfyj_app_ts_permission_storage_dec)
                .showIfNotShowing(activity.supportFragmentManager, callback)
        }
    }
}

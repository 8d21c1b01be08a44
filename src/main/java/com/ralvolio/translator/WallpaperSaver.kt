/*
 * Saves a bitmap into the shared image collection through MediaStore and returns the new entry's
 * content Uri, or null. The MIME type comes from the file name ending. The entry's location is set
 * by Android version: a relative path on Android 10 and later, an absolute DATA path before. If
 * the insert fails, an existing entry with the same name whose file is gone is deleted and the
 * insert is tried once more. A media scan broadcast is sent, then the bitmap is compressed into
 * the entry, and a failed write deletes the entry.
 */
package com.ralvolio.translator

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Locale

object WallpaperSaver {
    /**
     * 保存bitmap到指定地点
     */
    @JvmStatic
    fun saveBitmapToGallery(
        context: Context,
        bitmap: Bitmap,
        name: String,
        format: Bitmap.CompressFormat
    ): Uri? {
        val defPath = File.separator
        // storeDir is only used on the pre-Android 10 paths, for the DATA column and for the
        // lookup of an existing entry.
        val storeDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .absolutePath + defPath + "HiTranslator" + defPath + "pictures" + defPath
        // Defaults to JPEG. Matching uses the lowercased name, so "Photo.PNG" gives image/png,
        // while "shot.webp" stays image/jpeg.
        var mimeType = "image/jpeg"
        val ext = name.lowercase(Locale.getDefault())
        when {
            ext.endsWith("png") -> mimeType = "image/png"
            ext.endsWith("gif") -> mimeType = "image/gif"
            ext.endsWith("jpg") || ext.endsWith("jpeg") -> mimeType = "image/jpeg"
        }
        // Inserts, queries and deletes use the application context's resolver, while the final
        // write uses the resolver of the passed context.
        val contentResolver: ContentResolver = AppContextHolder.context.contentResolver
        val contentValues = ContentValues()
        // MediaStore date columns hold seconds, so the millisecond clock is divided by 1000.
        val createTime = System.currentTimeMillis() / 1000
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, createTime)
        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, createTime)
        // From Android 10 the location is a relative path under
        // StoragePaths.getPicturesDirectory(); older versions need an absolute file path in DATA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val subDirectory: String? = null
            if (!TextUtils.isEmpty(subDirectory)) {
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, StoragePaths.getPicturesDirectory() + subDirectory + defPath)
            } else {
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, StoragePaths.getPicturesDirectory())
            }
        } else {
            // A plain file sitting at the folder path is deleted so the folder can be created;
            // failures are ignored and the insert still runs.
            try {
                val targetFile = File(storeDir)
                if (targetFile.exists() && !targetFile.isDirectory) {
                    targetFile.delete()
                }
                if (!targetFile.exists()) {
                    targetFile.mkdirs()
                }

            } catch (e: Exception) {
            }
            contentValues.put(MediaStore.Images.Media.DATA, StringBuilder(storeDir).append(File.separator).append(name).toString())
        }
        // The primary external volume name is used from Android 10; earlier versions use the
        // general external volume.
        val extVolume = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.VOLUME_EXTERNAL_PRIMARY
        } else {
            MediaStore.VOLUME_EXTERNAL
        }
        val contentUri = MediaStore.Images.Media.getContentUri(extVolume)
        var outputUri = contentResolver.insert(contentUri, contentValues)
        // A null insert triggers a lookup of an existing entry: by display name on Android 10 and
        // later, or by a DATA path ending in the target path before. Only the first row is
        // examined.
        if (outputUri == null) {
            try {
                var selection: String
                var args: Array<String>
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    selection = MediaStore.MediaColumns.DISPLAY_NAME + "=?"
                    args = arrayOf(name)
                } else {
                    selection = MediaStore.MediaColumns.DATA + " like ?"
                    args = arrayOf("%" + storeDir + File.separator + name)
                }
                val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)
                // Any error in this block, including a null cursor hitting the !! check, is
                // swallowed and leaves outputUri null.
                contentResolver.query(
                    contentUri,
                    columns,
                    selection,
                    args,
                    null
                )
                    .use { cursor ->
                        val idCol = cursor!!.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                        val dataCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                        val foundExisting: Boolean
                        if (cursor.moveToFirst()) {
                            val fullPath = cursor.getString(dataCol)
                            // The entry counts as present if its DATA path exists on disk or, on
                            // Android 10 and later, the path opens for reading as a Uri. A null
                            // descriptor or FileNotFoundException counts as gone.
                            foundExisting = File(fullPath).exists() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && run exists@{
                                try {
                                    val descriptor = contentResolver.openAssetFileDescriptor(Uri.parse(fullPath), "r")
                                    if (descriptor == null) {
                                        false
                                    } else {
                                        try {
                                            descriptor.close()
                                        } catch (e: IOException) {
                                        }
                                        true
                                    }
                                } catch (e: FileNotFoundException) {
                                    false
                                }
                            })
                            // A stale entry blocks the insert, so drop it and insert again
                            if (!foundExisting) {
                                val existingUri =
                                    ContentUris.withAppendedId(contentUri, cursor.getLong(idCol))
                                try {
                                    contentResolver.delete(existingUri, null, null)
                                    // If the delete or the second insert throws, outputUri stays
                                    // null.
                                    outputUri = contentResolver.insert(contentUri, contentValues)
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
            } catch (e: Exception) {
            }
        }
        // The scan broadcast is sent even when no entry was created, and before any bytes are
        // written.
        val scanContext: Context = AppContextHolder.context
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        mediaScanIntent.setData(contentUri)
        scanContext.sendBroadcast(mediaScanIntent)
        if (outputUri != null) {
            try {
                val out = context.contentResolver.openOutputStream(outputUri)
                if (out != null) {
                    out.use {
                        // Quality is 100; PNG is lossless and ignores the quality value.
                        bitmap.compress(format, 100, out)
                        out.flush()
                    }
                    // Returned only after compress and flush have finished and use has closed the
                    // stream.
                    return outputUri
                }
            } catch (e: Exception) {
                // Write errors are printed, the unfinished entry is removed and null is returned.
                e.printStackTrace()
                try {
                    contentResolver.delete(outputUri, null, null)
                } catch (ignored: Exception) {
                }
                return null
            }
        }
        // Reached when the insert gave null, or when openOutputStream returned null; in the second
        // case the empty entry's Uri is returned.
        return outputUri
    }
}

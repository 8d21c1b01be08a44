/*
 * Queries the device's image media store and turns its rows into ImageMedia objects. The
 * constructor picks the content URI by platform level, the init block sets the columns and a
 * newest-first order, and readImages walks a cursor from that query.
 */
package com.ralvolio.translator

import android.content.Context
import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import com.media.picker.bean.ImageMedia
import java.io.File
import android.content.ContentUris

class ImageMediaLoader(context: Context) : MediaLoader<ImageMedia>(
    context,
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }
) {

    init {
        projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT
        )
        sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC"
    }

    // Reads from the cursor's current position to its end and skips rows whose DATA path is empty
    // or no longer exists on disk. The list can therefore be shorter than the cursor, and it is
    // empty rather than null when no row qualifies.
    fun readImages(cursor: Cursor): ArrayList<ImageMedia>? {
        val items = ArrayList<ImageMedia>()
        while (cursor.moveToNext()) {
            // getColumnIndexOrThrow throws if the cursor lacks a column, so the cursor must come
            // from a query that uses this projection.
            val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
            if (!TextUtils.isEmpty(path) && File(path).exists()) {
                val media = ImageMedia()
                media.id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                media.path = path
                media.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))
                media.displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                media.dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED))
                media.mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE))
                media.bucketName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                val parent = File(path).parentFile
                // For example, the path /storage/DCIM/a.jpg gives the folder /storage/DCIM; a path
                // with no parent gives an empty folder.
                media.folder = if (parent != null) parent.absolutePath else ""
                media.width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH))
                media.height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT))
                media.uri = ContentUris.withAppendedId(uri, media.id)
                items.add(media)
            }
        }
        return items
    }
}

package com.media.picker.bean

import android.net.Uri

/**
 * An image, read from MediaStore by ImageMediaLoader or made from a photo the camera took (then
 * only path and time are set).
 */
class ImageMedia : MediaInfo() {
    var id: Long = 0
    var size: Long = 0
    var displayName: String? = null

    /**
     * Seconds since the epoch, as MediaStore keeps it.
     */
    var dateAdded: Long = 0
    var mimeType: String? = null

    /**
     * Name of the folder (MediaStore bucket) the image is in; MediaFolder.name matches it.
     */
    var bucketName: String? = null

    /**
     * Absolute path of the directory the image is in.
     */
    var folder: String = ""
    var width: Int = 0
    var height: Int = 0

    /**
     * The image's content Uri; null for a photo known only by its path.
     */
    var uri: Uri? = null
}

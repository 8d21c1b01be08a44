package com.media.picker.bean

/**
 * A media file: its path on disk and when it was taken or picked.
 */
open class MediaInfo {
    var path: String = ""

    /**
     * Milliseconds since the epoch, as text.
     */
    var time: String = ""
}

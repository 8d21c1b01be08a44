package com.media.picker.bean

/**
 * A folder of images as the picker lists it: its name, how many images it holds and the path of
 * the image shown as its cover.
 */
class MediaFolder {
    var name: String? = null
    var count: Int = 0
    var cover: String? = null
}

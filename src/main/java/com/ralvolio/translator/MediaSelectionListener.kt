package com.ralvolio.translator

import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaFolder

/**
 * What the picker screen does when the grid changes folder, an image is tapped or the selection
 * changes.
 */
interface MediaSelectionListener {
    fun onFolderChanged(folder: MediaFolder, imageMedias: List<ImageMedia>)

    /**
     * limit is the most images that may be selected.
     */
    fun onImagePreview(imageMedia: ImageMedia, limit: Int)

    fun onSelectionChanged(imageMedia: ImageMedia)
}

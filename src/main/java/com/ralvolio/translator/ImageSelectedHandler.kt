/*
 * Previews a chosen image through the owner's media selector with the configured max count; in
 * single-selection mode it then closes the picker, even without a selector.
 */
package com.ralvolio.translator

import com.media.picker.bean.ImageMedia

class ImageSelectedHandler(private val owner: PickerFragment, private val item: MediaPickerAdapter) : (ImageMedia, Int) -> Unit {

    override operator fun invoke(media: ImageMedia, index: Int) {
        val mediaSelector = owner.mediaSelector
        mediaSelector?.onImagePreview(media, item.mConfig.maxCount)
        val isSingle = item.mConfig.isSingleSelection
        if (isSingle) {
            owner.closePicker()
        }
    }
}

/*
 * Forwards each media selection to the owner's mediaSelector, if one is set; the selected flag and
 * index are ignored.
 */
package com.ralvolio.translator

import com.media.picker.bean.ImageMedia

class MediaSelectListener(val owner: PickerFragment) : Function3<ImageMedia, Boolean, Int, Unit> {
    override fun invoke(
        media: ImageMedia,
        selected: Boolean,
        index: Int
    ) {
        owner.mediaSelector?.onSelectionChanged(media)
    }
}

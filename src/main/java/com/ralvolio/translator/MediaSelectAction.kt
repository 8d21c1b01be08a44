/*
 * Two-argument picker callback that unselects the given media in ImagePickerSelection and ignores
 * the position.
 */
package com.ralvolio.translator

import com.media.picker.bean.ImageMedia
import kotlin.jvm.internal.Lambda

object MediaSelectAction : Lambda<Unit>(2), Function2<ImageMedia, Int, Unit> {

    override fun invoke(mediaLocalInfo: ImageMedia, position: Int) {
        ImagePickerSelection.unselect(mediaLocalInfo)
    }
}

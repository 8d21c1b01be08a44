/*
 * Receives images picked on the debug screen and logs each path. When at least one image was
 * picked, it opens the multi-album result screen with them in "takePhoto" mode.
 */
package com.ralvolio.translator

import android.util.Log
import com.media.picker.bean.ImageMedia
import com.ralvolio.translator.module.camera.multiple.MultiAlbumResultActivity
import com.ralvolio.translator.module.debug.DebugActivity

class DebugImagePickListener(private val activity: DebugActivity) : ListCallback {
    override fun onResult(itemList: ArrayList<*>) {
        // The cast is unchecked, so a list holding other element types fails only when an element
        // is read as ImageMedia.
        @Suppress("UNCHECKED_CAST")
        val imageMedias = itemList as ArrayList<ImageMedia>
        imageMedias.forEach { imageMedia ->
            try {
                Log.d(activity.simpleClassName, "galleryImagePicker: ${imageMedia.path}")
            } catch (e: Exception) {
                // logging failures are ignored
            }
        }
        // An empty pick starts nothing.
        if (imageMedias.isNotEmpty()) {
            MultiAlbumResultActivity.MultiAlbumLauncher.start(activity, "takePhoto", imageMedias)
        }
    }
}

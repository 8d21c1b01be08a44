package com.ralvolio.translator

import com.media.picker.bean.ImageMedia
import com.ralvolio.translator.module.camera.multiple.MultiAlbumResultActivity
import com.ralvolio.translator.module.debug.DebugActivity

class DebugImagePickListener(private val activity: DebugActivity) : ImagePickCallback {
    override fun onResult(imageMedias: ArrayList<ImageMedia>) {
        imageMedias.forEach { imageMedia ->
            try {
                Log.d(activity.TAG, "galleryImagePicker: ${imageMedia.path}")
            } catch (e: Exception) {
                // logging failures are ignored
            }
        }
        // The result screen opens only when at least one image was picked, tagged "takePhoto".
        if (imageMedias.isNotEmpty()) {
            MultiAlbumResultActivity.MultiAlbumLauncher.start(activity, "takePhoto", imageMedias)
        }
    }
}

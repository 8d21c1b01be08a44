package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment
import com.ralvolio.translator.module.camera.result.CameraResultActivity

/**
 * A single shot was saved at path: the result screen translates it.
 */
class GalleryCallback(
    private val view: View,
    private val fragment: CameraTranslationFragment
) : (String) -> Unit {
    override fun invoke(path: String) {
        CameraResultActivity.start(fragment.context ?: view.context, path, "takePhoto")
    }
}

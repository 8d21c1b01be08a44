/*
 * When invoked with an image path, it adds the path to the fragment's view model list and, if the
 * panel's image view exists, loads that path into it with Glide, center-cropped.
 */
package com.ralvolio.translator

import android.view.View
import com.bumptech.glide.Glide
import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment

class CameraPathCallback(
    private val view: View,
    private val fragment: CameraTranslationFragment
) : (String) -> Unit {
    override fun invoke(path: String) {
        val previewModel = fragment.viewModel

        if (previewModel != null) {
            val recentLanguages = previewModel.recentLanguages
            // The list is capped: once it holds 20 entries, further paths are dropped, and with no
            // view model nothing is recorded but the image still loads.
            if (recentLanguages.size < 20) {
                recentLanguages.add(path);
            }
        }

        val panelBinding = fragment.binding?.panel
        val imageView = panelBinding?.imageView
        if (imageView != null) {
            val manager = Glide.with(view.context)
            val builder = manager.load(path)

            val options = builder.centerCrop()

            // Load completion goes to a LoadCompleteListener wrapping a ShowImageAnimator built
            // from the same image view, fragment and path.
            val result = options.listener(LoadCompleteListener(ShowImageAnimator(imageView, fragment, path)))
            result.into(imageView)
        }
        return
    }
}

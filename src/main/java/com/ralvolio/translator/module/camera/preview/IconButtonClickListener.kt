package com.ralvolio.translator.module.camera.preview

import android.view.View

/**
 * Click on the swap icon between the language labels.
 */
internal class IconButtonClickListener(private val fragment: CameraTranslationFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel?.handleViewAction(CameraViewAction.SwapLanguagesAction)
    }
}
